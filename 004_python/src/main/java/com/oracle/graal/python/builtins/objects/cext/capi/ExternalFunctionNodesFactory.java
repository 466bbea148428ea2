/*
 * Implements the specialized nodes behind ExternalFunctionNodes: number and string conversion at
 * the native boundary, invoking a native function wrapper and post-processing its result, building
 * argument tuples, releasing native object storage, and several checks of a native function's
 * result. Each node keeps an int state bitmask with one bit per activated specialization. Its
 * execute method tests those bits and calls the matching static method of ExternalFunctionNodes.
 * On a miss it leaves compiled code and calls executeAndSpecialize, which sets a bit, fills any
 * caches and then runs the same static method. Uncached singletons test the same guards on every
 * call without recording anything, and inline(...) factories keep their state in fields of a host
 * node. ExternalFunctionWrapperInvokeNodeGen ties several together: it builds a result checker and
 * a return converter from the wrapper and then calls the inlined invoke node.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTiming;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.common.CExtToJavaNode;
import com.oracle.graal.python.builtins.objects.cext.common.NativePointer;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.graal.python.nodes.truffle.PythonTypesGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.graal.python.runtime.object.PythonObjectFactory;
import com.oracle.graal.python.runtime.sequence.storage.NativeObjectSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.NativeSequenceStorage;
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

@GeneratedBy(ExternalFunctionNodes.class)
public final class ExternalFunctionNodesFactory {
    /**
     * Resolved once and shared by every nested class below. createDispatched(n) yields a cached
     * library that specializes on up to n receiver kinds before going generic, and getUncached()
     * yields one that accepts any receiver at a slower, boundary-guarded speed.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Converts an incoming Integer, Long or any other value through FromLongNode's doInt, doLong
     * or doOther; the cached instance records which of the three has been seen so compiled code
     * only contains those branches.
     */
    @GeneratedBy(ExternalFunctionNodes.FromLongNode.class)
    public static final class FromLongNodeGen extends ExternalFunctionNodes.FromLongNode {

        /**
         * One shared instance for callers that have no node tree to adopt into; it keeps no state
         * and so can serve any number of call sites at once.
         */
        private static final FromLongNodeGen.Uncached UNCACHED = new FromLongNodeGen.Uncached();

        /**
         * Bit 0x1 means doInt is active, 0x2 doLong, 0x4 doOther. Bits are only ever OR-ed in
         * here, never cleared. Because the field is compilation-final, compiled code treats it as
         * a constant, and each change must be preceded by invalidation of that code.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private FromLongNodeGen() {
        }

        /**
         * Keeps doOther from swallowing a value that belongs to a not-yet-active specialization.
         * With state 0x4 (first value was, say, a string) an Integer makes this return false, so
         * execute respecializes, sets 0x1 and calls doInt instead of doOther. An Integer or Long
         * therefore never reaches doOther.
         */
        private boolean fallbackGuard_(final int state, final Object value) {
            if ((state & 0x1) == 0 && value instanceof Integer) {
                return false;
            }
            if ((state & 0x2) == 0 && value instanceof Long) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(final Object value) {
            {
                final int state = state_0_;
                // Zero means nothing has been specialized yet, so every test below would fail and
                // the code goes straight to specialization.
                if (state != 0) {
                    if ((state & 0x1) != 0 && value instanceof Integer) {
                        final int intValue = (int) value;
                        return ExternalFunctionNodes.FromLongNode.doInt(intValue);
                    }
                    if ((state & 0x2) != 0 && value instanceof Long) {
                        final long longValue = (long) value;
                        return ExternalFunctionNodes.FromLongNode.doLong(longValue);
                    }
                    // The fallback branch is only taken when its bit is set and the value fits no
                    // active typed branch and no inactive one either, per fallbackGuard_.
                    if ((state & 0x4) != 0 && fallbackGuard_(state, value)) {
                        return ExternalFunctionNodes.FromLongNode.doOther(value);
                    }
                }
            }
            // The state is about to change, so the compiled version of this method is discarded;
            // the next compilation will see the new bits.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(value);
        }

        /**
         * Tests the same guards in the same order as execute, activates the first that fits and
         * runs it. Example: a Long 5 with state 0 sets state to 0x2 and returns doLong(5); a later
         * Integer 3 sets state to 0x3.
         */
        private Object executeAndSpecialize(final Object value) {
            final int state = state_0_;
            if (value instanceof Integer) {
                final int intValue = (int) value;
                {
                    final int next_state_0_ = state | 0x1;
                    state_0_ = next_state_0_;
                    return ExternalFunctionNodes.FromLongNode.doInt(intValue);
                }
            }
            if (value instanceof Long) {
                final long longValue = (long) value;
                {
                    final int next_state_0_ = state | 0x2;
                    state_0_ = next_state_0_;
                    return ExternalFunctionNodes.FromLongNode.doLong(longValue);
                }
            }
            {
                // Anything that is neither Integer nor Long, including null, lands in doOther, so
                // this node never throws an unsupported-specialization error.
                final int next_state_0_ = state | 0x4;
                state_0_ = next_state_0_;
                return ExternalFunctionNodes.FromLongNode.doOther(value);
            }
        }

        /**
         * Each call creates a fresh node with state 0, which must be adopted into a tree before
         * its execute specializes.
         */
        @NeverDefault
        public static ExternalFunctionNodes.FromLongNode create() {
            return new FromLongNodeGen();
        }

        @NeverDefault
        public static ExternalFunctionNodes.FromLongNode getUncached() {
            return FromLongNodeGen.UNCACHED;
        }

        /**
         * Stateless variant: tests Integer, then Long, then falls back, on every call. The
         * boundary keeps it out of partial evaluation, and being unadoptable and non-replaceable
         * lets the one UNCACHED instance be shared.
         */
        @GeneratedBy(ExternalFunctionNodes.FromLongNode.class)
        @DenyReplace
        private static final class Uncached extends ExternalFunctionNodes.FromLongNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(final Object value) {
                if (value instanceof Integer) {
                    final int intValue = (int) value;
                    return ExternalFunctionNodes.FromLongNode.doInt(intValue);
                }
                if (value instanceof Long) {
                    final long longValue = (long) value;
                    return ExternalFunctionNodes.FromLongNode.doLong(longValue);
                }
                return ExternalFunctionNodes.FromLongNode.doOther(value);
            }
        }
    }

    /**
     * Converts an Integer or Long through FromUInt32Node's doInt or doLong; unlike FromLongNodeGen
     * there is no fallback, so other values raise UnsupportedSpecializationException.
     */
    @GeneratedBy(ExternalFunctionNodes.FromUInt32Node.class)
    public static final class FromUInt32NodeGen extends ExternalFunctionNodes.FromUInt32Node {

        private static final FromUInt32NodeGen.Uncached UNCACHED = new FromUInt32NodeGen.Uncached();

        /**
         * Bit 0x1 marks doInt active and 0x2 doLong; bits are only added.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private FromUInt32NodeGen() {
        }

        @Override
        public Object execute(final Object value) {
            {
                final int state = state_0_;
                if (state != 0) {
                    if ((state & 0x1) != 0 && value instanceof Integer) {
                        final int intValue = (int) value;
                        return ExternalFunctionNodes.FromUInt32Node.doInt(intValue);
                    }
                    if ((state & 0x2) != 0 && value instanceof Long) {
                        final long longValue = (long) value;
                        return ExternalFunctionNodes.FromUInt32Node.doLong(longValue);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(value);
        }

        /**
         * Declared to return int, so both doInt and doLong produce an int here and execute boxes
         * it back to Object. Example: Long 7 with state 0 sets 0x2 and returns doLong(7).
         */
        private int executeAndSpecialize(final Object value) {
            final int state = state_0_;
            if (value instanceof Integer) {
                final int intValue = (int) value;
                {
                    final int next_state_0_ = state | 0x1;
                    state_0_ = next_state_0_;
                    return ExternalFunctionNodes.FromUInt32Node.doInt(intValue);
                }
            }
            if (value instanceof Long) {
                final long longValue = (long) value;
                {
                    final int next_state_0_ = state | 0x2;
                    state_0_ = next_state_0_;
                    return ExternalFunctionNodes.FromUInt32Node.doLong(longValue);
                }
            }
            // A Double or null reaches this point; the state is left untouched, so the same value
            // will fail again on the next call through the same path.
            throw new UnsupportedSpecializationException(this, null, new Object[]{value});
        }

        /**
         * Builds the exception behind a boundary so the Uncached execute, which runs outside
         * compiled code anyway, has a single shared creation point.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException1(final Node thisNode, final Object value) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{value});
        }

        @NeverDefault
        public static ExternalFunctionNodes.FromUInt32Node create() {
            return new FromUInt32NodeGen();
        }

        @NeverDefault
        public static ExternalFunctionNodes.FromUInt32Node getUncached() {
            return FromUInt32NodeGen.UNCACHED;
        }

        /**
         * Stateless variant that tests Integer then Long on every call and throws through the
         * boundary helper for any other value.
         */
        @GeneratedBy(ExternalFunctionNodes.FromUInt32Node.class)
        @DenyReplace
        private static final class Uncached extends ExternalFunctionNodes.FromUInt32Node implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(final Object value) {
                if (value instanceof Integer) {
                    final int intValue = (int) value;
                    return ExternalFunctionNodes.FromUInt32Node.doInt(intValue);
                }
                if (value instanceof Long) {
                    final long longValue = (long) value;
                    return ExternalFunctionNodes.FromUInt32Node.doLong(longValue);
                }
                throw FromUInt32NodeGen.newUnsupportedSpecializationException1(this, value);
            }
        }
    }

    /**
     * Same three-way dispatch as FromLongNodeGen (Integer, Long, anything else) but routed to
     * ToInt64Node and without an uncached instance, so it is only used as an adopted child.
     */
    @GeneratedBy(ExternalFunctionNodes.ToInt64Node.class)
    public static final class ToInt64NodeGen extends ExternalFunctionNodes.ToInt64Node {

        /**
         * Bit 0x1 doInt, 0x2 doLong, 0x4 doOther; bits are only added.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private ToInt64NodeGen() {
        }

        /**
         * Rejects an Integer or Long whose own specialization is not active yet, so such a value
         * respecializes instead of being passed to doOther.
         */
        private boolean fallbackGuard_(final int state, final Object value) {
            if ((state & 0x1) == 0 && value instanceof Integer) {
                return false;
            }
            if ((state & 0x2) == 0 && value instanceof Long) {
                return false;
            }
            return true;
        }

        @Override
        public Object execute(final Object value) {
            {
                final int state = state_0_;
                if (state != 0) {
                    if ((state & 0x1) != 0 && value instanceof Integer) {
                        final int intValue = (int) value;
                        return ExternalFunctionNodes.ToInt64Node.doInt(intValue);
                    }
                    if ((state & 0x2) != 0 && value instanceof Long) {
                        final long longValue = (long) value;
                        return ExternalFunctionNodes.ToInt64Node.doLong(longValue);
                    }
                    if ((state & 0x4) != 0 && fallbackGuard_(state, value)) {
                        return ExternalFunctionNodes.ToInt64Node.doOther(value);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(value);
        }

        /**
         * Integer is tested before Long and both before the fallback; the first match sets its bit
         * and runs. Example: first value a Double sets 0x4 and calls doOther; a later Long adds
         * 0x2.
         */
        private Object executeAndSpecialize(final Object value) {
            final int state = state_0_;
            if (value instanceof Integer) {
                final int intValue = (int) value;
                {
                    final int next_state_0_ = state | 0x1;
                    state_0_ = next_state_0_;
                    return ExternalFunctionNodes.ToInt64Node.doInt(intValue);
                }
            }
            if (value instanceof Long) {
                final long longValue = (long) value;
                {
                    final int next_state_0_ = state | 0x2;
                    state_0_ = next_state_0_;
                    return ExternalFunctionNodes.ToInt64Node.doLong(longValue);
                }
            }
            {
                final int next_state_0_ = state | 0x4;
                state_0_ = next_state_0_;
                return ExternalFunctionNodes.ToInt64Node.doOther(value);
            }
        }

        @NeverDefault
        public static ExternalFunctionNodes.ToInt64Node create() {
            return new ToInt64NodeGen();
        }
    }

    /**
     * Single specialization: only Integer values are accepted and passed to ToInt32Node.doInt; any
     * other value throws UnsupportedSpecializationException.
     */
    @GeneratedBy(ExternalFunctionNodes.ToInt32Node.class)
    public static final class ToInt32NodeGen extends ExternalFunctionNodes.ToInt32Node {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private ToInt32NodeGen() {
        }

        @Override
        public Object execute(final Object value) {
            {
                final int state = state_0_;
                // With only bit 0x1 in use, a non-zero state is the same as that bit being set.
                if (state != 0 && value instanceof Integer) {
                    final int intValue = (int) value;
                    return ExternalFunctionNodes.ToInt32Node.doInt(intValue);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(value);
        }

        private int executeAndSpecialize(final Object value) {
            final int state = state_0_;
            if (value instanceof Integer) {
                final int intValue = (int) value;
                {
                    final int next_state_0_ = state | 0x1;
                    state_0_ = next_state_0_;
                    return ExternalFunctionNodes.ToInt32Node.doInt(intValue);
                }
            }
            // Reached for any non-Integer, such as a Long; the state is not changed, so each such
            // call lands here again.
            throw new UnsupportedSpecializationException(this, null, new Object[]{value});
        }

        @NeverDefault
        public static ExternalFunctionNodes.ToInt32Node create() {
            return new ToInt32NodeGen();
        }
    }

    /**
     * Turns a value into a Python string by calling ToPythonStringNode.doIt with an inlined
     * CastToTruffleStringNode and a cached NativeToPythonNode child; there is one specialization
     * and no type guard.
     */
    @GeneratedBy(ExternalFunctionNodes.ToPythonStringNode.class)
    public static final class ToPythonStringNodeGen extends ExternalFunctionNodes.ToPythonStringNode {

        /**
         * Gives inlined nodes atomic access to their slice of state_0_; bit 0 belongs to this
         * node's own specialization.
         */
        private static final InlineSupport.StateField STATE_0_ToPythonStringNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The cast node keeps its own state in bits 1 to 8 of state_0_ and its three child nodes
         * in the castToStringNode__field fields, so the same static instance works for every host
         * that supplies those fields.
         */
        private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                        new InlineSupport.InlinableField[]{
                                        ToPythonStringNodeGen.STATE_0_ToPythonStringNode_UPDATER.subUpdater(1, 8),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)}));

        private static final ToPythonStringNodeGen.Uncached UNCACHED = new ToPythonStringNodeGen.Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field3_;
        /**
         * Created on the first call and kept for all later calls; null until then.
         */
        @Node.Child private CApiTransitions.NativeToPythonNode nativeToPythonNode_;

        private ToPythonStringNodeGen() {
        }

        @Override
        public Object execute(final Object value) {
            {
                final int state = state_0_;
                // Both the bit and the child must be present; if either is missing the call goes
                // through specialization, which creates the child.
                if ((state & 0x1) != 0) {
                    final CApiTransitions.NativeToPythonNode nativeToPythonNode__ = this.nativeToPythonNode_;
                    if (nativeToPythonNode__ != null) {
                        final Node inliningTarget = this;
                        // This node itself is the inlining target, so the cast node reads and
                        // writes its state in this node's fields.
                        return ExternalFunctionNodes.ToPythonStringNode.doIt(value, inliningTarget, INLINED_CAST_TO_STRING_NODE_, nativeToPythonNode__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(value);
        }

        private Object executeAndSpecialize(final Object value) {
            final int state = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // insert adopts the new node as a child of this node, which it needs before it can run
            // its own specializations.
            final CApiTransitions.NativeToPythonNode nativeToPythonNode__ = this.insert((CApiTransitions.NativeToPythonNode.create()));
            // The child is required to be non-null because null is the marker for "not yet
            // created" in the fast path.
            Objects.requireNonNull(nativeToPythonNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            // Makes every write that built the child visible before the field store, so another
            // thread that reads a non-null field never sees a half-initialized node.
            VarHandle.storeStoreFence();
            this.nativeToPythonNode_ = nativeToPythonNode__;
            {
                // The bit is set only after the child is stored, so the fast path never finds the
                // bit without also finding the child.
                final int next_state_0_ = state | 0x1;
                state_0_ = next_state_0_;
                return ExternalFunctionNodes.ToPythonStringNode.doIt(value, inliningTarget, INLINED_CAST_TO_STRING_NODE_, nativeToPythonNode__);
            }
        }

        @NeverDefault
        public static ExternalFunctionNodes.ToPythonStringNode create() {
            return new ToPythonStringNodeGen();
        }

        @NeverDefault
        public static ExternalFunctionNodes.ToPythonStringNode getUncached() {
            return ToPythonStringNodeGen.UNCACHED;
        }

        /**
         * Stateless variant that calls doIt with the uncached cast and native-to-Python nodes on
         * every call.
         */
        @GeneratedBy(ExternalFunctionNodes.ToPythonStringNode.class)
        @DenyReplace
        private static final class Uncached extends ExternalFunctionNodes.ToPythonStringNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(final Object value) {
                return ExternalFunctionNodes.ToPythonStringNode.doIt(value, this, CastToTruffleStringNode.getUncached(), CApiTransitions.NativeToPythonNode.getUncached());
            }
        }
    }

    /**
     * Holds only factories: an Uncached singleton and an inline(...) factory.
     * ExternalFunctionInvokeNode is never instantiated as a standalone cached node here.
     */
    @GeneratedBy(ExternalFunctionNodes.ExternalFunctionInvokeNode.class)
    public static final class ExternalFunctionInvokeNodeGen {

        private static final ExternalFunctionInvokeNodeGen.Uncached UNCACHED = new ExternalFunctionInvokeNodeGen.Uncached();

        @NeverDefault
        public static ExternalFunctionNodes.ExternalFunctionInvokeNode getUncached() {
            return ExternalFunctionInvokeNodeGen.UNCACHED;
        }

        /**
         * The host must provide one state bit plus an Object reference field, which stores the
         * IndirectCallData, and a Node reference field, which stores the InteropLibrary, in that
         * order; the Inlined constructor maps them by index.
         */
        @NeverDefault
        public static ExternalFunctionNodes.ExternalFunctionInvokeNode inline(
                        @InlineSupport.RequiredFields({
                                        @InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
                        }) final InlineSupport.InlineTarget target) {
            return new ExternalFunctionInvokeNodeGen.Inlined(target);
        }

        @GeneratedBy(ExternalFunctionNodes.ExternalFunctionInvokeNode.class)
        @DenyReplace
        private static final class Inlined extends ExternalFunctionNodes.ExternalFunctionInvokeNode implements UnadoptableNode {

            /**
             * Views into the host's fields rather than fields of this object; one Inlined instance
             * can serve many hosts because every access goes through the inliningTarget passed in.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<IndirectCallData> indirectCallData_;
            private final InlineSupport.ReferenceField<InteropLibrary> lib_;

            /**
             * Index 0 is the state with 1 bit, index 1 the call data and index 2 the library. The
             * assertion checks that the host was declared for this node class.
             */
            private Inlined(final InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExternalFunctionNodes.ExternalFunctionInvokeNode.class);
                this.state_0_ = target.getState(0, 1);
                this.indirectCallData_ = target.getReference(1, IndirectCallData.class);
                this.lib_ = target.getReference(2, InteropLibrary.class);
            }

            /**
             * A hit needs the bit set and both cached values non-null in the host; the cached
             * IndirectCallData and library are then passed to ExternalFunctionInvokeNode.invoke
             * together with frame, thread state, timing, name, wrapper and arguments.
             */
            @Override
            Object execute(final VirtualFrame frame, final Node inliningTarget, final PythonContext.PythonThreadState state, final CApiTiming timing, final TruffleString name, final Object cwrapper,
                            final Object[] args) {
                {
                    final int state_0 = this.state_0_.get(inliningTarget);
                    if (state_0 != 0) {
                        final IndirectCallData indirectCallDataCached = this.indirectCallData_.get(inliningTarget);
                        if (indirectCallDataCached != null) {
                            final InteropLibrary libCached = this.lib_.get(inliningTarget);
                            if (libCached != null) {
                                return ExternalFunctionNodes.ExternalFunctionInvokeNode.invoke(frame, inliningTarget, state, timing, name, cwrapper, args, indirectCallDataCached, libCached);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, state, timing, name, cwrapper, args);
            }

            private Object executeAndSpecialize(final VirtualFrame frame, final Node inliningTarget, final PythonContext.PythonThreadState state, final CApiTiming timing, final TruffleString name,
                            final Object cwrapper, final Object[] args) {
                final int state_0 = this.state_0_.get(inliningTarget);
                // The call data is created for the host node, not for this Inlined object, which
                // is unadoptable.
                final IndirectCallData indirectCallDataCached = IndirectCallData.createFor(inliningTarget);
                Objects.requireNonNull(indirectCallDataCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

                // Publishes the call data only after it is fully built, since the fast path reads
                // it without locking.
                VarHandle.storeStoreFence();
                this.indirectCallData_.set(inliningTarget, indirectCallDataCached);
                // The host adopts the library because this Inlined object cannot have children.
                // createDispatched(2) lets it specialize on up to two receiver kinds.
                final InteropLibrary libCached = inliningTarget.insert((INTEROP_LIBRARY_.createDispatched(2)));
                Objects.requireNonNull(libCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

                VarHandle.storeStoreFence();
                this.lib_.set(inliningTarget, libCached);
                {
                    // The bit goes in last, after both references, so the fast path sees either
                    // nothing or a complete cache.
                    final int next_state_0_ = state_0 | 0x1;
                    this.state_0_.set(inliningTarget, next_state_0_);
                    return ExternalFunctionNodes.ExternalFunctionInvokeNode.invoke(frame, inliningTarget, state, timing, name, cwrapper, args, indirectCallDataCached, libCached);
                }
            }
        }

        /**
         * Stateless variant; it hands invoke an uncached IndirectCallData and an uncached
         * InteropLibrary on every call.
         */
        @GeneratedBy(ExternalFunctionNodes.ExternalFunctionInvokeNode.class)
        @DenyReplace
        private static final class Uncached extends ExternalFunctionNodes.ExternalFunctionInvokeNode implements UnadoptableNode {

            @Override
            Object execute(final VirtualFrame frame, final Node inliningTarget, final PythonContext.PythonThreadState state, final CApiTiming timing, final TruffleString name, final Object cwrapper,
                            final Object[] args) {
                // Leaves compiled code before the call, so this path always runs in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return ExternalFunctionNodes.ExternalFunctionInvokeNode.invoke(frame, inliningTarget, state, timing, name, cwrapper, args,
                                IndirectCallData.getUncached(),
                                INTEROP_LIBRARY_.getUncached());
            }
        }
    }

    /**
     * Runs a native function through a PExternalFunctionWrapper: it obtains the thread state,
     * invokes the function through the inlined invoke node, then checks and converts the result
     * using nodes built from the wrapper on the first call.
     */
    @GeneratedBy(ExternalFunctionNodes.ExternalFunctionWrapperInvokeNode.class)
    public static final class ExternalFunctionWrapperInvokeNodeGen extends ExternalFunctionNodes.ExternalFunctionWrapperInvokeNode {

        /**
         * Accesses the state word that lives in InvokeCachedData, so both inlined nodes below keep
         * their state in the cache node rather than in this node.
         */
        private static final InlineSupport.StateField INVOKE_CACHED_EXTERNAL_FUNCTION_WRAPPER_INVOKE_NODE_INVOKE_CACHED_STATE_0_UPDATER = InlineSupport.StateField.create(
                        ExternalFunctionWrapperInvokeNodeGen.InvokeCachedData.lookup_(), "invokeCached_state_0_");
        /**
         * The thread-state node gets bits 0 to 3 of the cache node's state word.
         */
        private static final PythonContext.GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(
                        PythonContext.GetThreadStateNode.class,
                        new InlineSupport.InlinableField[]{
                                        ExternalFunctionWrapperInvokeNodeGen.INVOKE_CACHED_EXTERNAL_FUNCTION_WRAPPER_INVOKE_NODE_INVOKE_CACHED_STATE_0_UPDATER.subUpdater(0, 4)}));
        /**
         * The invoke node gets bit 4 and the two reference fields in InvokeCachedData, matching
         * the bit, Object field and Node field order that ExternalFunctionInvokeNodeGen.inline
         * requires.
         */
        private static final ExternalFunctionNodes.ExternalFunctionInvokeNode INLINED_INVOKE_NODE_ = ExternalFunctionInvokeNodeGen.inline(InlineSupport.InlineTarget.create(
                        ExternalFunctionNodes.ExternalFunctionInvokeNode.class,
                        new InlineSupport.InlinableField[]{
                                        ExternalFunctionWrapperInvokeNodeGen.INVOKE_CACHED_EXTERNAL_FUNCTION_WRAPPER_INVOKE_NODE_INVOKE_CACHED_STATE_0_UPDATER.subUpdater(4, 1),
                                        InlineSupport.ReferenceField.create(ExternalFunctionWrapperInvokeNodeGen.InvokeCachedData.lookup_(), "invokeNode__field1_", Object.class),
                                        InlineSupport.ReferenceField.create(ExternalFunctionWrapperInvokeNodeGen.InvokeCachedData.lookup_(), "invokeNode__field2_", Node.class)}));

        /**
         * Only bit 0x1 is used; it marks that invokeCached_cache has been built.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Holds the per-call-site children and serves as inlining target for both inlined nodes.
         */
        @Node.Child private ExternalFunctionWrapperInvokeNodeGen.InvokeCachedData invokeCached_cache;

        private ExternalFunctionWrapperInvokeNodeGen() {
        }

        @Override
        public Object execute(final VirtualFrame frame, final ExternalFunctionNodes.PExternalFunctionWrapper cwrapper, final CApiTiming timing, final TruffleString name, final Object arg0,
                        final Object[] args) {
            {
                final int state = state_0_;
                if (state != 0) {
                    final ExternalFunctionWrapperInvokeNodeGen.InvokeCachedData invokeCached_cache = this.invokeCached_cache;
                    if (invokeCached_cache != null) {
                        // The cache node, not this node, is the inlining target, because the
                        // inlined nodes' fields are declared in InvokeCachedData.
                        final Node inliningTarget = invokeCached_cache;
                        return ExternalFunctionNodes.ExternalFunctionWrapperInvokeNode.invokeCached(frame, cwrapper, timing, name, arg0, args, inliningTarget, invokeCached_cache.checkResultNode_,
                                        invokeCached_cache.convertReturnValue_, invokeCached_cache.fromForeign_, INLINED_GET_THREAD_STATE_NODE_,
                                        INLINED_INVOKE_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, cwrapper, timing, name, arg0, args);
        }

        /**
         * Builds the whole cache node on the first call. The checker comes from
         * createCheckResultNode(cwrapper) and the return converter from
         * cwrapper.createConvertRetNode(), so both are fixed by the wrapper seen here. Later calls
         * reuse them whatever wrapper they pass, since the fast path does not look at cwrapper.
         */
        private Object executeAndSpecialize(final VirtualFrame frame, final ExternalFunctionNodes.PExternalFunctionWrapper cwrapper, final CApiTiming timing, final TruffleString name,
                        final Object arg0, final Object[] args) {
            final int state = state_0_;
            Node inliningTarget = null;
            // The cache node is adopted first so that the children inserted into it below have a
            // parent in the tree.
            final ExternalFunctionWrapperInvokeNodeGen.InvokeCachedData invokeCached_cache__ = this.insert((new ExternalFunctionWrapperInvokeNodeGen.InvokeCachedData()));
            inliningTarget = invokeCached_cache__;
            final CExtCommonNodes.CheckFunctionResultNode checkResultNode__ = invokeCached_cache__.insert((ExternalFunctionNodes.ExternalFunctionWrapperInvokeNode.createCheckResultNode(cwrapper)));
            Objects.requireNonNull(checkResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            invokeCached_cache__.checkResultNode_ = checkResultNode__;
            // The return converter is not checked for null, unlike the checker and the foreign
            // converter.
            invokeCached_cache__.convertReturnValue_ = invokeCached_cache__.insert((cwrapper.createConvertRetNode()));
            final PForeignToPTypeNode fromForeign__ = invokeCached_cache__.insert((PForeignToPTypeNode.create()));
            Objects.requireNonNull(fromForeign__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            invokeCached_cache__.fromForeign_ = fromForeign__;
            // The cache node and its children are complete before the field that the fast path
            // reads is set.
            VarHandle.storeStoreFence();
            this.invokeCached_cache = invokeCached_cache__;
            {
                final int next_state_0_ = state | 0x1;
                state_0_ = next_state_0_;
                return ExternalFunctionNodes.ExternalFunctionWrapperInvokeNode.invokeCached(frame, cwrapper, timing, name, arg0, args, inliningTarget, checkResultNode__,
                                invokeCached_cache__.convertReturnValue_, fromForeign__, INLINED_GET_THREAD_STATE_NODE_, INLINED_INVOKE_NODE_);
            }
        }

        @NeverDefault
        public static ExternalFunctionNodes.ExternalFunctionWrapperInvokeNode create() {
            return new ExternalFunctionWrapperInvokeNodeGen();
        }

        /**
         * Child nodes and inlined-node storage for the single specialization; it exists so several
         * fields can be published at once through one reference.
         */
        @GeneratedBy(ExternalFunctionNodes.ExternalFunctionWrapperInvokeNode.class)
        @DenyReplace
        private static final class InvokeCachedData extends Node implements DSLSupport.SpecializationDataNode {

            @Child CExtCommonNodes.CheckFunctionResultNode checkResultNode_;
            @Child CExtToJavaNode convertReturnValue_;
            @Child PForeignToPTypeNode fromForeign_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int invokeCached_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object invokeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node invokeNode__field2_;

            InvokeCachedData() {
            }

            /**
             * Gives the static field descriptors in the outer class access to this class's private
             * fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Builds the PTuple of call arguments. Three specializations replace one another in order: bit
     * 0x1 for non-eager calls with one cached length of at most 8, bit 0x2 for eager calls with
     * one cached length of at most 8 (adding a storage-to-native step), and bit 0x4 generic for
     * everything else.
     */
    @GeneratedBy(ExternalFunctionNodes.CreateArgsTupleNode.class)
    static final class CreateArgsTupleNodeGen extends ExternalFunctionNodes.CreateArgsTupleNode {

        /**
         * State words of the two inlined StorageToNativeNode instances live in the data nodes;
         * each gets bits 0 and 1 there plus three child fields.
         */
        private static final InlineSupport.StateField CACHED_LEN_EAGER_NATIVE_CREATE_ARGS_TUPLE_NODE_CACHED_LEN_EAGER_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CreateArgsTupleNodeGen.CachedLenEagerNativeData.lookup_(), "cachedLenEagerNative_state_0_");
        private static final InlineSupport.StateField GENERIC_CREATE_ARGS_TUPLE_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CreateArgsTupleNodeGen.GenericData.lookup_(), "generic_state_0_");
        /**
         * Used for compare-and-set publishing of the cached-length data so that two threads
         * specializing at once do not both install a cache.
         */
        static final InlineSupport.ReferenceField<CreateArgsTupleNodeGen.CachedLenData> CACHED_LEN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cachedLen_cache",
                        CreateArgsTupleNodeGen.CachedLenData.class);
        static final InlineSupport.ReferenceField<CreateArgsTupleNodeGen.CachedLenEagerNativeData> CACHED_LEN_EAGER_NATIVE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                        "cachedLenEagerNative_cache", CreateArgsTupleNodeGen.CachedLenEagerNativeData.class);
        private static final SequenceStorageNodes.StorageToNativeNode INLINED_CACHED_LEN_EAGER_NATIVE_STORAGE_TO_NATIVE_NODE_ = SequenceStorageNodesFactory.StorageToNativeNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        SequenceStorageNodes.StorageToNativeNode.class,
                                        new InlineSupport.InlinableField[]{
                                                        CreateArgsTupleNodeGen.CACHED_LEN_EAGER_NATIVE_CREATE_ARGS_TUPLE_NODE_CACHED_LEN_EAGER_NATIVE_STATE_0_UPDATER.subUpdater(0, 2),
                                                        InlineSupport.ReferenceField.create(CreateArgsTupleNodeGen.CachedLenEagerNativeData.lookup_(), "cachedLenEagerNative_storageToNativeNode__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(CreateArgsTupleNodeGen.CachedLenEagerNativeData.lookup_(), "cachedLenEagerNative_storageToNativeNode__field2_", Node.class),
                                                        InlineSupport.ReferenceField.create(CreateArgsTupleNodeGen.CachedLenEagerNativeData.lookup_(), "cachedLenEagerNative_storageToNativeNode__field3_", Node.class)}));
        private static final SequenceStorageNodes.StorageToNativeNode INLINED_GENERIC_STORAGE_TO_NATIVE_NODE_ = SequenceStorageNodesFactory.StorageToNativeNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        SequenceStorageNodes.StorageToNativeNode.class,
                                        new InlineSupport.InlinableField[]{
                                                        CreateArgsTupleNodeGen.GENERIC_CREATE_ARGS_TUPLE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 2),
                                                        InlineSupport.ReferenceField.create(CreateArgsTupleNodeGen.GenericData.lookup_(), "generic_storageToNativeNode__field1_", Node.class),
                                                        InlineSupport.ReferenceField.create(CreateArgsTupleNodeGen.GenericData.lookup_(), "generic_storageToNativeNode__field2_", Node.class),
                                                        InlineSupport.ReferenceField.create(CreateArgsTupleNodeGen.GenericData.lookup_(), "generic_storageToNativeNode__field3_", Node.class)}));

        /**
         * Bits 0x1, 0x2 and 0x4 as described for the class; activating a later one clears the
         * earlier ones and nulls their caches.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Child @InlineSupport.UnsafeAccessedField private CreateArgsTupleNodeGen.CachedLenData cachedLen_cache;
        @Child @InlineSupport.UnsafeAccessedField private CreateArgsTupleNodeGen.CachedLenEagerNativeData cachedLenEagerNative_cache;
        @Child private CreateArgsTupleNodeGen.GenericData generic_cache;

        private CreateArgsTupleNodeGen() {
        }

        @Override
        public PTuple execute(final PythonObjectFactory factory, final Object[] args, final boolean eager) {
            {
                final int state = state_0_;
                if (state != 0) {
                    if ((state & 0x1) != 0) {
                        final CreateArgsTupleNodeGen.CachedLenData cachedLen_cache = this.cachedLen_cache;
                        if (cachedLen_cache != null) {
                            // A hit needs the argument count to equal the cached length and eager
                            // to be false; the assertion checks that the stored length still
                            // satisfies its at-most-8 guard.
                            if (args.length == cachedLen_cache.cachedLen_) {
                                assert DSLSupport.assertIdempotence(cachedLen_cache.cachedLen_ <= 8);
                                if (!eager) {
                                    // The cached materialize nodes array has one entry per
                                    // argument, sized from the length seen when the cache was
                                    // built.
                                    return ExternalFunctionNodes.CreateArgsTupleNode.doCachedLen(factory, args, eager, cachedLen_cache.cachedLen_, cachedLen_cache.materializePrimitiveNodes_);
                                }
                            }
                        }
                    }
                    if ((state & 0x2) != 0) {
                        final CreateArgsTupleNodeGen.CachedLenEagerNativeData cachedLenEagerNative_cache = this.cachedLenEagerNative_cache;
                        if (cachedLenEagerNative_cache != null) {
                            if (args.length == cachedLenEagerNative_cache.cachedLen_) {
                                assert DSLSupport.assertIdempotence(cachedLenEagerNative_cache.cachedLen_ <= 8);
                                // This branch only serves eager calls, which doCachedLen does not.
                                if (eager) {
                                    final Node inliningTarget = cachedLenEagerNative_cache;
                                    return ExternalFunctionNodes.CreateArgsTupleNode.doCachedLenEagerNative(factory, args, eager, inliningTarget, cachedLenEagerNative_cache.cachedLen_,
                                                    cachedLenEagerNative_cache.materializePrimitiveNodes_, INLINED_CACHED_LEN_EAGER_NATIVE_STORAGE_TO_NATIVE_NODE_);
                                }
                            }
                        }
                    }
                    // No guard on length or eager: once active, the generic data takes every call.
                    if ((state & 0x4) != 0) {
                        final CreateArgsTupleNodeGen.GenericData generic_cache = this.generic_cache;
                        if (generic_cache != null) {
                            final Node inliningTarget = generic_cache;
                            return ExternalFunctionNodes.CreateArgsTupleNode.doGeneric(factory, args, eager, inliningTarget, generic_cache.materializePrimitiveNode_,
                                            INLINED_GENERIC_STORAGE_TO_NATIVE_NODE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(factory, args, eager);
        }

        /**
         * Tries the specializations in order and installs the first that fits. Example: first call
         * with 3 arguments, not eager, caches length 3 and sets 0x1. A later non-eager call with 5
         * arguments finds the cache mismatched, makes no second entry, skips the eager one and
         * activates generic, which clears 0x1.
         */
        private PTuple executeAndSpecialize(final PythonObjectFactory factory, final Object[] args, final boolean eager) {
            int state = state_0_;
            // The cached-length specialization is considered only while neither later
            // specialization is active, since those replace it.
            if ((state & 0x6) == 0) {
                // Repeats when the compare-and-set loses to another thread, so the check runs
                // again against the cache that thread installed.
                while (true) {
                    // Counts existing entries that did not fit; with a limit of 1, any mismatch
                    // means no new entry is made and the next specialization is tried.
                    int count0_ = 0;
                    CreateArgsTupleNodeGen.CachedLenData cachedLen_cache__ = CACHED_LEN_CACHE_UPDATER.getVolatile(this);
                    final CreateArgsTupleNodeGen.CachedLenData cachedLen_cache_original = cachedLen_cache__;
                    if (cachedLen_cache__ != null) {
                        if (args.length == cachedLen_cache__.cachedLen_) {
                            assert DSLSupport.assertIdempotence(cachedLen_cache__.cachedLen_ <= 8);
                            // An eager call with the right length still does not fit this
                            // specialization, so it counts as a mismatch.
                            if (eager) {
                                count0_++;
                                cachedLen_cache__ = null;
                            }
                        } else {
                            count0_++;
                            cachedLen_cache__ = null;
                        }
                    }
                    if (cachedLen_cache__ == null) {
                        if (count0_ < (1)) {
                            final int cachedLen__ = args.length;
                            if (cachedLen__ <= 8) {
                                if (!eager) {
                                    cachedLen_cache__ = this.insert((new CreateArgsTupleNodeGen.CachedLenData()));
                                    cachedLen_cache__.cachedLen_ = cachedLen__;
                                    cachedLen_cache__.materializePrimitiveNodes_ = cachedLen_cache__.insert((ExternalFunctionNodes.CreateArgsTupleNode.createMaterializeNodes(args.length)));
                                    // Installs the new data only if the field still holds what was
                                    // read at the top of the loop.
                                    if (!CACHED_LEN_CACHE_UPDATER.compareAndSet(this, cachedLen_cache_original, cachedLen_cache__)) {
                                        continue;
                                    }
                                    state = state | 0x1;
                                    state_0_ = state;
                                }
                            }
                        }
                    }
                    if (cachedLen_cache__ != null) {
                        return ExternalFunctionNodes.CreateArgsTupleNode.doCachedLen(factory, args, eager, cachedLen_cache__.cachedLen_, cachedLen_cache__.materializePrimitiveNodes_);
                    }
                    break;
                }
            }
            Node inliningTarget = null;
            // Skipped once generic is active. Example: first call is eager with 2 arguments; the
            // block above makes nothing because eager is true, and this block caches length 2 and
            // sets 0x2.
            if ((state & 0x4) == 0) {
                while (true) {
                    int count1_ = 0;
                    CreateArgsTupleNodeGen.CachedLenEagerNativeData cachedLenEagerNative_cache__ = CACHED_LEN_EAGER_NATIVE_CACHE_UPDATER.getVolatile(this);
                    final CreateArgsTupleNodeGen.CachedLenEagerNativeData cachedLenEagerNative_cache_original = cachedLenEagerNative_cache__;
                    if (cachedLenEagerNative_cache__ != null) {
                        if (args.length == cachedLenEagerNative_cache__.cachedLen_) {
                            assert DSLSupport.assertIdempotence(cachedLenEagerNative_cache__.cachedLen_ <= 8);
                            // A matching eager call reuses the existing data, which is also the
                            // inlining target for its storage-to-native node.
                            if (eager) {
                                inliningTarget = cachedLenEagerNative_cache__;
                            } else {
                                count1_++;
                                cachedLenEagerNative_cache__ = null;
                            }
                        } else {
                            count1_++;
                            cachedLenEagerNative_cache__ = null;
                        }
                    }
                    if (cachedLenEagerNative_cache__ == null) {
                        if (count1_ < (1)) {
                            final int cachedLen__ = args.length;
                            if (cachedLen__ <= 8) {
                                if (eager) {
                                    cachedLenEagerNative_cache__ = this.insert((new CreateArgsTupleNodeGen.CachedLenEagerNativeData()));
                                    inliningTarget = cachedLenEagerNative_cache__;
                                    cachedLenEagerNative_cache__.cachedLen_ = cachedLen__;
                                    cachedLenEagerNative_cache__.materializePrimitiveNodes_ = cachedLenEagerNative_cache__.insert((ExternalFunctionNodes.CreateArgsTupleNode.createMaterializeNodes(args.length)));
                                    if (!CACHED_LEN_EAGER_NATIVE_CACHE_UPDATER.compareAndSet(this, cachedLenEagerNative_cache_original, cachedLenEagerNative_cache__)) {
                                        continue;
                                    }
                                    // Installing the eager specialization drops the non-eager
                                    // cache and its bit, so at most one of the two cached forms is
                                    // active.
                                    cachedLen_cache = null;
                                    state = (state & 0xfffffffe);
                                    state = state | 0x2;
                                    state_0_ = state;
                                }
                            }
                        }
                    }
                    if (cachedLenEagerNative_cache__ != null) {
                        return ExternalFunctionNodes.CreateArgsTupleNode.doCachedLenEagerNative(factory, args, eager, inliningTarget, cachedLenEagerNative_cache__.cachedLen_,
                                        cachedLenEagerNative_cache__.materializePrimitiveNodes_, INLINED_CACHED_LEN_EAGER_NATIVE_STORAGE_TO_NATIVE_NODE_);
                    }
                    break;
                }
            }
            // Reached when neither cached form fits, for instance more than 8 arguments or a
            // second distinct length. The generic data always succeeds, so no
            // unsupported-specialization error comes from here.
            Node inliningTarget1 = null;
            final CreateArgsTupleNodeGen.GenericData generic_cache__ = this.insert((new CreateArgsTupleNodeGen.GenericData()));
            inliningTarget1 = generic_cache__;
            // Generic uses one materialize node for all arguments instead of one per position.
            final ExternalFunctionNodes.MaterializePrimitiveNode materializePrimitiveNode__ = generic_cache__.insert((MaterializePrimitiveNodeGen.create()));
            Objects.requireNonNull(materializePrimitiveNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            generic_cache__.materializePrimitiveNode_ = materializePrimitiveNode__;
            // The data node is complete before it is published and before the cached forms are
            // cleared.
            VarHandle.storeStoreFence();
            this.generic_cache = generic_cache__;
            this.cachedLen_cache = null;
            this.cachedLenEagerNative_cache = null;
            // The mask clears bits 0x1 and 0x2, so from now on only generic runs.
            state = (state & 0xfffffffc);
            state = state | 0x4;
            state_0_ = state;
            return ExternalFunctionNodes.CreateArgsTupleNode.doGeneric(factory, args, eager, inliningTarget1, materializePrimitiveNode__, INLINED_GENERIC_STORAGE_TO_NATIVE_NODE_);
        }

        @NeverDefault
        public static ExternalFunctionNodes.CreateArgsTupleNode create() {
            return new CreateArgsTupleNodeGen();
        }

        /**
         * Data for the non-eager cached-length form: the length and a children array of
         * materialize nodes, one per argument.
         */
        @GeneratedBy(ExternalFunctionNodes.CreateArgsTupleNode.class)
        @DenyReplace
        private static final class CachedLenData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal int cachedLen_;
            @Children ExternalFunctionNodes.MaterializePrimitiveNode[] materializePrimitiveNodes_;

            CachedLenData() {
            }
        }

        /**
         * Data for the eager cached-length form; besides the length and per-argument materialize
         * nodes it hosts the inlined storage-to-native node's state and three child fields.
         */
        @GeneratedBy(ExternalFunctionNodes.CreateArgsTupleNode.class)
        @DenyReplace
        private static final class CachedLenEagerNativeData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal int cachedLen_;
            @Children ExternalFunctionNodes.MaterializePrimitiveNode[] materializePrimitiveNodes_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int cachedLenEagerNative_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node cachedLenEagerNative_storageToNativeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node cachedLenEagerNative_storageToNativeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node cachedLenEagerNative_storageToNativeNode__field3_;

            CachedLenEagerNativeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Data for the generic form: one shared materialize node plus storage for the inlined
         * storage-to-native node.
         */
        @GeneratedBy(ExternalFunctionNodes.CreateArgsTupleNode.class)
        @DenyReplace
        private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

            @Child ExternalFunctionNodes.MaterializePrimitiveNode materializePrimitiveNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node generic_storageToNativeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node generic_storageToNativeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node generic_storageToNativeNode__field3_;

            GenericData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Releases a NativeObjectSequenceStorage through doObjectCachedLen or doObjectGeneric, using a
     * pointer-read node, an inlined decref node and a free node; any other NativeSequenceStorage
     * raises UnsupportedSpecializationException.
     */
    @GeneratedBy(ExternalFunctionNodes.ReleaseNativeSequenceStorageNode.class)
    static final class ReleaseNativeSequenceStorageNodeGen extends ExternalFunctionNodes.ReleaseNativeSequenceStorageNode {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Allows compare-and-set publishing of the single cached-length data node.
         */
        static final InlineSupport.ReferenceField<ReleaseNativeSequenceStorageNodeGen.ObjectCachedLenData> OBJECT_CACHED_LEN_CACHE_UPDATER = InlineSupport.ReferenceField.create(
                        MethodHandles.lookup(), "objectCachedLen_cache", ReleaseNativeSequenceStorageNodeGen.ObjectCachedLenData.class);
        /**
         * The decref node keeps its state in bits 2 to 11 of state_0_ and its nine children in the
         * decRefPointerNode fields.
         */
        private static final CExtNodes.XDecRefPointerNode INLINED_DEC_REF_POINTER_NODE = CExtNodesFactory.XDecRefPointerNodeGen.inline(InlineSupport.InlineTarget.create(
                        CExtNodes.XDecRefPointerNode.class,
                        new InlineSupport.InlinableField[]{
                                        ReleaseNativeSequenceStorageNodeGen.STATE_0_UPDATER.subUpdater(2, 10),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decRefPointerNode_field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decRefPointerNode_field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decRefPointerNode_field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decRefPointerNode_field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decRefPointerNode_field5_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decRefPointerNode_field6_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decRefPointerNode_field7_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decRefPointerNode_field8_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decRefPointerNode_field9_", Node.class)}));

        /**
         * Bit 0x1 means the cached-length form is active, 0x2 the generic form; bits above that
         * belong to the inlined decref node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Shared by both specializations and created by whichever is activated first.
         */
        @Child private CStructAccess.ReadPointerNode readNode;
        @Child @InlineSupport.UnsafeAccessedField private Node decRefPointerNode_field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node decRefPointerNode_field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node decRefPointerNode_field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node decRefPointerNode_field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node decRefPointerNode_field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node decRefPointerNode_field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node decRefPointerNode_field7_;
        @Child @InlineSupport.UnsafeAccessedField private Node decRefPointerNode_field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node decRefPointerNode_field9_;
        @Child private CStructAccess.FreeNode freeNode;
        @Child @InlineSupport.UnsafeAccessedField private ReleaseNativeSequenceStorageNodeGen.ObjectCachedLenData objectCachedLen_cache;

        private ReleaseNativeSequenceStorageNodeGen() {
        }

        @Override
        void execute(final NativeSequenceStorage s) {
            {
                final int state = state_0_;
                // Either bit set plus an object storage is needed before any cached branch is
                // tried.
                if ((state & 0x3) != 0 && s instanceof NativeObjectSequenceStorage) {
                    final NativeObjectSequenceStorage s_ = (NativeObjectSequenceStorage) s;
                    if ((state & 0x1) != 0) {
                        final ReleaseNativeSequenceStorageNodeGen.ObjectCachedLenData objectCachedLen_cache = this.objectCachedLen_cache;
                        if (objectCachedLen_cache != null) {
                            final CStructAccess.ReadPointerNode readNode_ = this.readNode;
                            if (readNode_ != null) {
                                final CStructAccess.FreeNode freeNode_ = this.freeNode;
                                // The length must equal the one cached; the read and free nodes
                                // must exist since they are shared fields filled during
                                // specialization.
                                if (freeNode_ != null && s_.length() == objectCachedLen_cache.cachedLen_) {
                                    final Node inliningTarget = this;
                                    assert DSLSupport.assertIdempotence(objectCachedLen_cache.cachedLen_ <= 8);
                                    ExternalFunctionNodes.ReleaseNativeSequenceStorageNode.doObjectCachedLen(s_, inliningTarget, objectCachedLen_cache.cachedLen_, readNode_,
                                                    INLINED_DEC_REF_POINTER_NODE, freeNode_);
                                    return;
                                }
                            }
                        }
                    }
                    // The generic form has no length guard and only needs the shared read and free
                    // nodes.
                    if ((state & 0x2) != 0) {
                        final CStructAccess.ReadPointerNode readNode1 = this.readNode;
                        if (readNode1 != null) {
                            final CStructAccess.FreeNode freeNode1 = this.freeNode;
                            if (freeNode1 != null) {
                                final Node inliningTarget = this;
                                ExternalFunctionNodes.ReleaseNativeSequenceStorageNode.doObjectGeneric(s_, inliningTarget, readNode1, INLINED_DEC_REF_POINTER_NODE, freeNode1);
                                return;
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(s);
        }

        /**
         * Example: the first storage has length 4, so length 4 is cached and 0x1 set. A later
         * storage of length 10 misses, the existing entry counts as a mismatch, no second entry is
         * allowed, and the generic form replaces it. A first storage longer than 8 goes straight
         * to the generic form.
         */
        private void executeAndSpecialize(final NativeSequenceStorage s) {
            int state = state_0_;
            if (s instanceof NativeObjectSequenceStorage) {
                final NativeObjectSequenceStorage s_ = (NativeObjectSequenceStorage) s;
                Node inliningTarget = null;
                // The cached-length form is only tried while the generic form is inactive.
                if ((state & 0x2) == 0) {
                    while (true) {
                        int count0_ = 0;
                        ReleaseNativeSequenceStorageNodeGen.ObjectCachedLenData objectCachedLen_cache__ = OBJECT_CACHED_LEN_CACHE_UPDATER.getVolatile(this);
                        final ReleaseNativeSequenceStorageNodeGen.ObjectCachedLenData objectCachedLen_cache_original = objectCachedLen_cache__;
                        if (objectCachedLen_cache__ != null) {
                            final CStructAccess.ReadPointerNode readNodeCached = this.readNode;
                            if (readNodeCached != null) {
                                final CStructAccess.FreeNode freeNodeCached = this.freeNode;
                                // A different length, or a missing shared node, counts as a
                                // mismatch and prevents a new entry.
                                if (freeNodeCached != null && s_.length() == objectCachedLen_cache__.cachedLen_) {
                                    assert DSLSupport.assertIdempotence(objectCachedLen_cache__.cachedLen_ <= 8);
                                    inliningTarget = this;
                                } else {
                                    count0_++;
                                    objectCachedLen_cache__ = null;
                                }
                            } else {
                                count0_++;
                                objectCachedLen_cache__ = null;
                            }
                        }
                        if (objectCachedLen_cache__ == null) {
                            if (count0_ < (1)) {
                                final int cachedLen_ = s_.length();
                                // The cached length was just read from the same storage, so only
                                // the at-most-8 bound decides here.
                                if (s_.length() == cachedLen_ && cachedLen_ <= 8) {
                                    objectCachedLen_cache__ = this.insert((new ReleaseNativeSequenceStorageNodeGen.ObjectCachedLenData()));
                                    inliningTarget = this;
                                    objectCachedLen_cache__.cachedLen_ = cachedLen_;

                                    // Reuses the shared read node if another specialization
                                    // already created it; otherwise creates one, which then
                                    // becomes the shared field only if that field is still empty.
                                    final CStructAccess.ReadPointerNode readNode_shared = this.readNode;
                                    CStructAccess.ReadPointerNode readNode_;
                                    if (readNode_shared != null) {
                                        readNode_ = readNode_shared;
                                    } else {
                                        readNode_ = objectCachedLen_cache__.insert((CStructAccessFactory.ReadPointerNodeGen.create()));
                                        if (readNode_ == null) {
                                            throw new IllegalStateException("A specialization returned a default value for " +
                                                            "a cached initializer. Default values are not supported for shared " +
                                                            "cached initializers because the default value is reserved for the " +
                                                            "uninitialized state.");
                                        }
                                    }
                                    if (this.readNode == null) {
                                        this.readNode = readNode_;
                                    }
                                    // Same sharing rule as for the read node: reuse if present,
                                    // create and store only when the field is still null.
                                    final CStructAccess.FreeNode freeNode_shared = this.freeNode;
                                    CStructAccess.FreeNode freeNode_;
                                    if (freeNode_shared != null) {
                                        freeNode_ = freeNode_shared;
                                    } else {
                                        freeNode_ = objectCachedLen_cache__.insert((CStructAccess.FreeNode.create()));
                                        if (freeNode_ == null) {
                                            throw new IllegalStateException("A specialization returned a default value for " +
                                                            "a cached initializer. Default values are not supported for shared " +
                                                            "cached initializers because the default value is reserved for the " +
                                                            "uninitialized state.");
                                        }
                                    }
                                    if (this.freeNode == null) {
                                        this.freeNode = freeNode_;
                                    }
                                    // Publishes the data only if nobody else changed the field
                                    // since it was read; on failure the whole check repeats.
                                    if (!OBJECT_CACHED_LEN_CACHE_UPDATER.compareAndSet(this, objectCachedLen_cache_original, objectCachedLen_cache__)) {
                                        continue;
                                    }
                                    state = state | 0x1;
                                    state_0_ = state;
                                }
                            }
                        }
                        if (objectCachedLen_cache__ != null) {
                            // Passes the shared fields, which now hold the read and free nodes
                            // used by this storage.
                            ExternalFunctionNodes.ReleaseNativeSequenceStorageNode.doObjectCachedLen(s_, inliningTarget, objectCachedLen_cache__.cachedLen_, this.readNode,
                                            INLINED_DEC_REF_POINTER_NODE, this.freeNode);
                            return;
                        }
                        break;
                    }
                }
                // Generic form: taken when the length cache is full with a different length or the
                // length exceeds 8.
                Node inliningTarget1 = null;
                inliningTarget1 = this;

                final CStructAccess.ReadPointerNode readNode_shared = this.readNode;
                CStructAccess.ReadPointerNode readNode_;
                if (readNode_shared != null) {
                    readNode_ = readNode_shared;
                } else {
                    readNode_ = this.insert((CStructAccessFactory.ReadPointerNodeGen.create()));
                    if (readNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for " +
                                        "a cached initializer. Default values are not supported for shared " +
                                        "cached initializers because the default value is reserved for the " +
                                        "uninitialized state.");
                    }
                }
                if (this.readNode == null) {
                    // The new shared node is published only after it is fully built.
                    VarHandle.storeStoreFence();
                    this.readNode = readNode_;
                }
                final CStructAccess.FreeNode freeNode_shared = this.freeNode;
                CStructAccess.FreeNode freeNode_;
                if (freeNode_shared != null) {
                    freeNode_ = freeNode_shared;
                } else {
                    freeNode_ = this.insert((CStructAccess.FreeNode.create()));
                    if (freeNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for " +
                                        "a cached initializer. Default values are not supported for shared " +
                                        "cached initializers because the default value is reserved for the " +
                                        "uninitialized state.");
                    }
                }
                if (this.freeNode == null) {
                    VarHandle.storeStoreFence();
                    this.freeNode = freeNode_;
                }

                // Replacing the cached-length form drops its data and clears 0x1 before setting
                // 0x2.
                objectCachedLen_cache = null;
                state = (state & 0xfffffffe);
                state = state | 0x2;
                state_0_ = state;
                ExternalFunctionNodes.ReleaseNativeSequenceStorageNode.doObjectGeneric(s_, inliningTarget1, readNode_, INLINED_DEC_REF_POINTER_NODE, freeNode_);
                return;
            }
            // Only NativeObjectSequenceStorage is handled; other storage kinds reach this throw.
            throw new UnsupportedSpecializationException(this, null, new Object[]{s});
        }

        @NeverDefault
        public static ExternalFunctionNodes.ReleaseNativeSequenceStorageNode create() {
            return new ReleaseNativeSequenceStorageNodeGen();
        }

        /**
         * Holds only the cached storage length; the read and free nodes live in the outer node.
         */
        @GeneratedBy(ExternalFunctionNodes.ReleaseNativeSequenceStorageNode.class)
        @DenyReplace
        private static final class ObjectCachedLenData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal int cachedLen_;

            ObjectCachedLenData() {
            }
        }
    }

    /**
     * Turns a primitive argument into a Python object through MaterializePrimitiveNode: Integer,
     * implicit long, Double and TruffleString each have their own method, and any value for which
     * needsMaterialization is false passes through doObject.
     */
    @GeneratedBy(ExternalFunctionNodes.MaterializePrimitiveNode.class)
    static final class MaterializePrimitiveNodeGen extends ExternalFunctionNodes.MaterializePrimitiveNode {

        /**
         * Bits 0x1 doInteger, 0x2 doLong, 0x4 doDouble, 0x8 doString, 0x10 doObject; bits 5 and 6
         * hold the implicit-long cast code that says which representations doLong accepts.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private MaterializePrimitiveNodeGen() {
        }

        @Override
        public Object execute(final PythonObjectFactory factory, final Object value) {
            {
                final int state = state_0_;
                // The mask covers only the five specialization bits, not the cast code above them.
                if ((state & 0x1f) != 0) {
                    if ((state & 0x1) != 0 && value instanceof Integer) {
                        final int intValue = (int) value;
                        return ExternalFunctionNodes.MaterializePrimitiveNode.doInteger(factory, intValue);
                    }
                    // The stored cast code, shifted down from bits 5 and 6, limits isImplicitLong
                    // to the representations seen so far; an unseen one misses and respecializes.
                    if ((state & 0x2) != 0 && PythonTypesGen.isImplicitLong((state & 0x60) >>> 5, value)) {
                        final long longValue = PythonTypesGen.asImplicitLong((state & 0x60) >>> 5, value);
                        return ExternalFunctionNodes.MaterializePrimitiveNode.doLong(factory, longValue);
                    }
                    if ((state & 0x4) != 0 && value instanceof Double) {
                        final double doubleValue = (double) value;
                        return ExternalFunctionNodes.MaterializePrimitiveNode.doDouble(factory, doubleValue);
                    }
                    if ((state & 0x8) != 0 && value instanceof TruffleString) {
                        final TruffleString stringValue = (TruffleString) value;
                        return ExternalFunctionNodes.MaterializePrimitiveNode.doString(factory, stringValue);
                    }
                    // Reached only by values that need no materialization; others fall through to
                    // specialization.
                    if ((state & 0x10) != 0 && ExternalFunctionNodes.MaterializePrimitiveNode.needsMaterialization(value) == false) {
                        return ExternalFunctionNodes.MaterializePrimitiveNode.doObject(factory, value);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(factory, value);
        }

        private Object executeAndSpecialize(final PythonObjectFactory factory, final Object value) {
            int state = state_0_;
            // Integer takes doInteger only while doLong is not active; afterwards Integers are
            // left to the implicit-long check.
            if ((state & 0x2) == 0 && value instanceof Integer) {
                final int intValue = (int) value;
                state = state | 0x1;
                state_0_ = state;
                return ExternalFunctionNodes.MaterializePrimitiveNode.doInteger(factory, intValue);
            }
            {
                // A zero cast code means the value has no implicit long form and the next guard is
                // tried.
                final int longCast = PythonTypesGen.specializeImplicitLong(value);
                if (longCast != 0) {
                    final long longValue = PythonTypesGen.asImplicitLong(longCast, value);
                    // Activating doLong clears the Integer bit and ORs in the cast code, so
                    // accepted representations only grow. Example: Integer 7 first sets 0x1; then
                    // Long 5 gives state with 0x1 cleared, 0x2 set and the cast code in bits 5 and
                    // 6.
                    state = state & 0xfffffffe;
                    state = state | (longCast << 5);
                    state = state | 0x2;
                    state_0_ = state;
                    return ExternalFunctionNodes.MaterializePrimitiveNode.doLong(factory, longValue);
                }
            }
            if (value instanceof Double) {
                final double doubleValue = (double) value;
                {
                    final int next_state_0_ = state | 0x4;
                    state_0_ = next_state_0_;
                    return ExternalFunctionNodes.MaterializePrimitiveNode.doDouble(factory, doubleValue);
                }
            }
            if (value instanceof TruffleString) {
                final TruffleString stringValue = (TruffleString) value;
                {
                    final int next_state_0_ = state | 0x8;
                    state_0_ = next_state_0_;
                    return ExternalFunctionNodes.MaterializePrimitiveNode.doString(factory, stringValue);
                }
            }
            // A value that is not numeric or a string but still needs materialization matches
            // nothing and raises UnsupportedSpecializationException.
            if (ExternalFunctionNodes.MaterializePrimitiveNode.needsMaterialization(value) == false) {
                {
                    final int next_state_0_ = state | 0x10;
                    state_0_ = next_state_0_;
                    return ExternalFunctionNodes.MaterializePrimitiveNode.doObject(factory, value);
                }
            }
            throw new UnsupportedSpecializationException(this, null, new Object[]{factory, value});
        }

        @NeverDefault
        public static ExternalFunctionNodes.MaterializePrimitiveNode create() {
            return new MaterializePrimitiveNodeGen();
        }
    }

    /**
     * Checks a native function result by its type: native wrapper, the no-value PNone, other
     * Python objects, native pointers, Integer, Long, and finally foreign values through an
     * InteropLibrary. Each check also gets an inlined node that turns a pending native exception
     * into a Python one.
     */
    @GeneratedBy(ExternalFunctionNodes.DefaultCheckFunctionResultNode.class)
    public static final class DefaultCheckFunctionResultNodeGen extends ExternalFunctionNodes.DefaultCheckFunctionResultNode {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The exception-transform node keeps its state in bits 7 to 11 of state_0_ and one child
         * field.
         */
        private static final CExtCommonNodes.TransformExceptionFromNativeNode INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE = CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.inline(
                        InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionFromNativeNode.class,
                                        new InlineSupport.InlinableField[]{
                                                        DefaultCheckFunctionResultNodeGen.STATE_0_UPDATER.subUpdater(7, 5),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionFromNativeNode_field1_", Node.class)}));

        private static final DefaultCheckFunctionResultNodeGen.Uncached UNCACHED = new DefaultCheckFunctionResultNodeGen.Uncached();

        /**
         * Bits 0x1 to 0x40 mark the seven specializations in the order they are tested; bits 7 to
         * 11 belong to the inlined transform node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionFromNativeNode_field1_;
        @Child private InteropLibrary foreign_lib_;

        private DefaultCheckFunctionResultNodeGen() {
        }

        @Override
        public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            {
                final int state_0_ = this.state_0_;
                // The mask covers the seven specialization bits only.
                if ((state_0_ & 0x7f) != 0) {
                    if ((state_0_ & 0x1) != 0 && result instanceof PythonNativeWrapper) {
                        final PythonNativeWrapper resultCast0 = (PythonNativeWrapper) result;
                        final Node inliningTarget = this;
                        return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doNativeWrapper(state, name, resultCast0, inliningTarget, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                    if ((state_0_ & 0x2) != 0 && result instanceof PNone && PGuards.isNoValue((PNone) result)) {
                        final PNone resultCast2 = (PNone) result;
                        final Node inliningTarget1 = this;
                        return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doNoValue(state, name, resultCast2, inliningTarget1, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                    // The no-value PNone is excluded here because it has its own method above.
                    if ((state_0_ & 0x4) != 0 && result instanceof PythonAbstractObject && !PGuards.isNoValue((PythonAbstractObject) result)) {
                        final PythonAbstractObject resultCast = (PythonAbstractObject) result;
                        final Node inliningTarget = this;
                        return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doPythonObject(state, name, resultCast, inliningTarget, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                    if ((state_0_ & 0x8) != 0 && result instanceof NativePointer) {
                        final NativePointer resultCast3 = (NativePointer) result;
                        final Node inliningTarget2 = this;
                        return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doNativePointer(state, name, resultCast3, inliningTarget2, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                    if ((state_0_ & 0x10) != 0 && result instanceof Integer) {
                        final int resultCast4 = (int) result;
                        final Node inliningTarget3 = this;
                        return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doInteger(state, name, resultCast4, inliningTarget3, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                    if ((state_0_ & 0x20) != 0 && result instanceof Long) {
                        final long resultCast5 = (long) result;
                        final Node inliningTarget4 = this;
                        return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doLong(state, name, resultCast5, inliningTarget4, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                    // The foreign branch needs its cached library and still rejects native
                    // wrappers and PNone values, so such a value with only 0x40 active
                    // respecializes to its own method instead.
                    if ((state_0_ & 0x40) != 0) {
                        final InteropLibrary lib__ = this.foreign_lib_;
                        if (lib__ != null && ExternalFunctionNodes.DefaultCheckFunctionResultNode.isPythonNativeWrapper(result) == false && PGuards.isPNone(result) == false) {
                            final Node inliningTarget = this;
                            return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doForeign(state, name, result, inliningTarget, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE, lib__);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(state, name, result);
        }

        /**
         * Tests the guards in the same order as execute and sets the bit of the first that fits.
         * Example: a Long result with state 0 skips the wrapper, PNone, Python object, pointer and
         * Integer tests, sets 0x20 and calls doLong.
         */
        private Object executeAndSpecialize(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            final int state_0_ = this.state_0_;
            Node inliningTarget = null;
            if (result instanceof PythonNativeWrapper) {
                final PythonNativeWrapper resultCast0 = (PythonNativeWrapper) result;
                inliningTarget = this;
                {
                    final int next_state_0_ = state_0_ | 0x1;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doNativeWrapper(state, name, resultCast0, inliningTarget, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                }
            }
            Node inliningTarget1 = null;
            if (result instanceof PNone && PGuards.isNoValue((PNone) result)) {
                final PNone resultCast2 = (PNone) result;
                inliningTarget1 = this;
                {
                    final int next_state_0_ = state_0_ | 0x2;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doNoValue(state, name, resultCast2, inliningTarget1, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                }
            }
            Node inliningTarget2 = null;
            if (result instanceof PythonAbstractObject && !PGuards.isNoValue((PythonAbstractObject) result)) {
                final PythonAbstractObject resultCast = (PythonAbstractObject) result;
                inliningTarget2 = this;
                {
                    final int next_state_0_ = state_0_ | 0x4;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doPythonObject(state, name, resultCast, inliningTarget2, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                }
            }
            Node inliningTarget3 = null;
            if (result instanceof NativePointer) {
                final NativePointer resultCast3 = (NativePointer) result;
                inliningTarget3 = this;
                {
                    final int next_state_0_ = state_0_ | 0x8;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doNativePointer(state, name, resultCast3, inliningTarget3, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                }
            }
            Node inliningTarget4 = null;
            if (result instanceof Integer) {
                final int resultCast4 = (int) result;
                inliningTarget4 = this;
                {
                    final int next_state_0_ = state_0_ | 0x10;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doInteger(state, name, resultCast4, inliningTarget4, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                }
            }
            Node inliningTarget5 = null;
            if (result instanceof Long) {
                final long resultCast5 = (long) result;
                inliningTarget5 = this;
                {
                    final int next_state_0_ = state_0_ | 0x20;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doLong(state, name, resultCast5, inliningTarget5, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                }
            }
            Node inliningTarget6 = null;
            // The foreign form is the last resort; it needs a library, created here with
            // createDispatched(3) and published before its bit.
            if (ExternalFunctionNodes.DefaultCheckFunctionResultNode.isPythonNativeWrapper(result) == false && PGuards.isPNone(result) == false) {
                inliningTarget6 = this;
                final InteropLibrary lib__ = this.insert((INTEROP_LIBRARY_.createDispatched(3)));
                Objects.requireNonNull(lib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

                VarHandle.storeStoreFence();
                this.foreign_lib_ = lib__;
                {
                    final int next_state_0_ = state_0_ | 0x40;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doForeign(state, name, result, inliningTarget6, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE, lib__);
                }
            }
            // A result failing every guard reaches this throw without changing the state.
            throw new UnsupportedSpecializationException(this, null, new Object[]{state, name, result});
        }

        /**
         * Boundary-wrapped exception factory used by the Uncached variant.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(final Node thisNode, final Object state, final Object name, final Object result) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{state, name, result});
        }

        @NeverDefault
        public static ExternalFunctionNodes.DefaultCheckFunctionResultNode create() {
            return new DefaultCheckFunctionResultNodeGen();
        }

        @NeverDefault
        public static ExternalFunctionNodes.DefaultCheckFunctionResultNode getUncached() {
            return DefaultCheckFunctionResultNodeGen.UNCACHED;
        }

        /**
         * Stateless variant that runs the same seven tests on every call with uncached transform
         * and library helpers.
         */
        @GeneratedBy(ExternalFunctionNodes.DefaultCheckFunctionResultNode.class)
        @DenyReplace
        private static final class Uncached extends ExternalFunctionNodes.DefaultCheckFunctionResultNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
                if (result instanceof PythonNativeWrapper) {
                    final PythonNativeWrapper resultCast0 = (PythonNativeWrapper) result;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doNativeWrapper(state, name, resultCast0, this, CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
                }
                if (result instanceof PNone && PGuards.isNoValue((PNone) result)) {
                    final PNone resultCast2 = (PNone) result;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doNoValue(state, name, resultCast2, this, CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
                }
                if (result instanceof PythonAbstractObject && !PGuards.isNoValue((PythonAbstractObject) result)) {
                    final PythonAbstractObject resultCast = (PythonAbstractObject) result;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doPythonObject(state, name, resultCast, this, CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
                }
                if (result instanceof NativePointer) {
                    final NativePointer resultCast3 = (NativePointer) result;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doNativePointer(state, name, resultCast3, this, CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
                }
                if (result instanceof Integer) {
                    final int resultCast4 = (int) result;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doInteger(state, name, resultCast4, this, CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
                }
                if (result instanceof Long) {
                    final long resultCast5 = (long) result;
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doLong(state, name, resultCast5, this, CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
                }
                if (ExternalFunctionNodes.DefaultCheckFunctionResultNode.isPythonNativeWrapper(result) == false && PGuards.isPNone(result) == false) {
                    return ExternalFunctionNodes.DefaultCheckFunctionResultNode.doForeign(state, name, result, this, CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached(),
                                    INTEROP_LIBRARY_.getUncached());
                }
                throw DefaultCheckFunctionResultNodeGen.newUnsupportedSpecializationException3(this, state, name, result);
            }
        }
    }

    /**
     * Checks a result that is expected to be an object: IsForeignObjectNode splits values into
     * non-foreign (bit 0x1, doPythonObject) and foreign (bit 0x2, doForeign with an
     * InteropLibrary). Both methods also get the foreign test, an error-indication profile and an
     * exception-transform node.
     */
    @GeneratedBy(ExternalFunctionNodes.PyObjectCheckFunctionResultNode.class)
    public static final class PyObjectCheckFunctionResultNodeGen extends ExternalFunctionNodes.PyObjectCheckFunctionResultNode {

        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The foreign-object test keeps its state in bits 0 to 7 of the second state word.
         */
        private static final IsForeignObjectNode INLINED_IS_FOREIGN_OBJECT = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class,
                        new InlineSupport.InlinableField[]{PyObjectCheckFunctionResultNodeGen.STATE_1_UPDATER.subUpdater(0, 8)}));
        /**
         * The profile uses bits 2 and 3 of state_0_, after the two specialization bits.
         */
        private static final InlinedConditionProfile INLINED_INDICATES_ERROR_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{PyObjectCheckFunctionResultNodeGen.STATE_0_UPDATER.subUpdater(2, 2)}));
        /**
         * The exception-transform node uses bits 4 to 8 of state_0_ and one child field.
         */
        private static final CExtCommonNodes.TransformExceptionFromNativeNode INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE = CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.inline(
                        InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionFromNativeNode.class,
                                        new InlineSupport.InlinableField[]{
                                                        PyObjectCheckFunctionResultNodeGen.STATE_0_UPDATER.subUpdater(4, 5),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionFromNativeNode_field1_", Node.class)}));

        private static final PyObjectCheckFunctionResultNodeGen.Uncached UNCACHED = new PyObjectCheckFunctionResultNodeGen.Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionFromNativeNode_field1_;
        @Child private InteropLibrary foreign_lib_;

        private PyObjectCheckFunctionResultNodeGen() {
        }

        @Override
        public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            {
                final int state_0_ = this.state_0_;
                if ((state_0_ & 0x3) != 0) {
                    if ((state_0_ & 0x1) != 0) {
                        final Node inliningTarget = this;
                        // The foreign test runs on every call; its result picks which active
                        // specialization applies.
                        if (INLINED_IS_FOREIGN_OBJECT.execute(inliningTarget, result) == false) {
                            return ExternalFunctionNodes.PyObjectCheckFunctionResultNode.doPythonObject(state, name, result, inliningTarget, INLINED_IS_FOREIGN_OBJECT,
                                            INLINED_INDICATES_ERROR_PROFILE, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                        }
                    }
                    if ((state_0_ & 0x2) != 0) {
                        final InteropLibrary lib__ = this.foreign_lib_;
                        if (lib__ != null) {
                            final Node inliningTarget = this;
                            if (INLINED_IS_FOREIGN_OBJECT.execute(inliningTarget, result)) {
                                return ExternalFunctionNodes.PyObjectCheckFunctionResultNode.doForeign(state, name, result, inliningTarget, INLINED_IS_FOREIGN_OBJECT,
                                                INLINED_INDICATES_ERROR_PROFILE, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE, lib__);
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(state, name, result);
        }

        /**
         * Non-foreign values set 0x1 and need no library; foreign values create a dispatched
         * library for up to three receiver kinds, publish it, then set 0x2.
         */
        private Object executeAndSpecialize(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            final int state_0_ = this.state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            if (INLINED_IS_FOREIGN_OBJECT.execute(inliningTarget, result) == false) {
                {
                    final int next_state_0_ = state_0_ | 0x1;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.PyObjectCheckFunctionResultNode.doPythonObject(state, name, result, inliningTarget, INLINED_IS_FOREIGN_OBJECT, INLINED_INDICATES_ERROR_PROFILE,
                                    INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                }
            }
            Node inliningTarget1 = null;
            inliningTarget1 = this;
            if (INLINED_IS_FOREIGN_OBJECT.execute(inliningTarget1, result)) {
                final InteropLibrary lib__ = this.insert((INTEROP_LIBRARY_.createDispatched(3)));
                Objects.requireNonNull(lib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

                VarHandle.storeStoreFence();
                this.foreign_lib_ = lib__;
                {
                    final int next_state_0_ = state_0_ | 0x2;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.PyObjectCheckFunctionResultNode.doForeign(state, name, result, inliningTarget1, INLINED_IS_FOREIGN_OBJECT, INLINED_INDICATES_ERROR_PROFILE,
                                    INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE, lib__);
                }
            }
            throw new UnsupportedSpecializationException(this, null, new Object[]{state, name, result});
        }

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(final Node thisNode, final Object state, final Object name, final Object result) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{state, name, result});
        }

        @NeverDefault
        public static ExternalFunctionNodes.PyObjectCheckFunctionResultNode create() {
            return new PyObjectCheckFunctionResultNodeGen();
        }

        @NeverDefault
        public static ExternalFunctionNodes.PyObjectCheckFunctionResultNode getUncached() {
            return PyObjectCheckFunctionResultNodeGen.UNCACHED;
        }

        /**
         * Stateless variant that asks the uncached foreign-object test and dispatches with
         * uncached helpers.
         */
        @GeneratedBy(ExternalFunctionNodes.PyObjectCheckFunctionResultNode.class)
        @DenyReplace
        private static final class Uncached extends ExternalFunctionNodes.PyObjectCheckFunctionResultNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
                if (IsForeignObjectNodeGen.getUncached().execute(this, result) == false) {
                    return ExternalFunctionNodes.PyObjectCheckFunctionResultNode.doPythonObject(state, name, result, this, IsForeignObjectNodeGen.getUncached(),
                                    InlinedConditionProfile.getUncached(), CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
                }
                if (IsForeignObjectNodeGen.getUncached().execute(this, result)) {
                    return ExternalFunctionNodes.PyObjectCheckFunctionResultNode.doForeign(state, name, result, this, IsForeignObjectNodeGen.getUncached(),
                                    InlinedConditionProfile.getUncached(), CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached(),
                                    INTEROP_LIBRARY_.getUncached());
                }
                throw PyObjectCheckFunctionResultNodeGen.newUnsupportedSpecializationException3(this, state, name, result);
            }
        }
    }

    /**
     * Checks an iterator next result with an InteropLibrary. Up to three libraries, each created
     * for a specific receiver and kept in a linked list, are tried first (bit 0x1). Beyond that
     * the list is dropped and an uncached library behind a boundary serves every result (bit 0x2).
     */
    @GeneratedBy(ExternalFunctionNodes.CheckIterNextResultNode.class)
    public static final class CheckIterNextResultNodeGen extends ExternalFunctionNodes.CheckIterNextResultNode {

        /**
         * Each list entry keeps the state of its own clear-exception node in bit 0 of its state
         * word.
         */
        private static final InlineSupport.StateField GENERIC0_CHECK_ITER_NEXT_RESULT_NODE_GENERIC0_STATE_0_UPDATER = InlineSupport.StateField.create(
                        CheckIterNextResultNodeGen.Generic0Data.lookup_(), "generic0_state_0_");
        private static final InlineSupport.StateField STATE_0_CheckIterNextResultNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        static final InlineSupport.ReferenceField<Generic0Data> GENERIC0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic0_cache",
                        CheckIterNextResultNodeGen.Generic0Data.class);
        private static final CExtCommonNodes.ClearCurrentExceptionNode INLINED_GENERIC0_CLEAR_CURRENT_EXCEPTION_NODE_ = CExtCommonNodesFactory.ClearCurrentExceptionNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        CExtCommonNodes.ClearCurrentExceptionNode.class,
                                        new InlineSupport.InlinableField[]{
                                                        CheckIterNextResultNodeGen.GENERIC0_CHECK_ITER_NEXT_RESULT_NODE_GENERIC0_STATE_0_UPDATER.subUpdater(0, 1),
                                                        InlineSupport.ReferenceField.create(CheckIterNextResultNodeGen.Generic0Data.lookup_(), "generic0_clearCurrentExceptionNode__field1_", Node.class)}));
        /**
         * The boundary form's clear-exception node lives in bit 2 of the outer state_0_ and in its
         * own child field.
         */
        private static final CExtCommonNodes.ClearCurrentExceptionNode INLINED_GENERIC1_CLEAR_CURRENT_EXCEPTION_NODE_ = CExtCommonNodesFactory.ClearCurrentExceptionNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        CExtCommonNodes.ClearCurrentExceptionNode.class,
                                        new InlineSupport.InlinableField[]{
                                                        CheckIterNextResultNodeGen.STATE_0_CheckIterNextResultNode_UPDATER.subUpdater(2, 1),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic1_clearCurrentExceptionNode__field1_", Node.class)}));

        private static final CheckIterNextResultNodeGen.Uncached UNCACHED = new CheckIterNextResultNodeGen.Uncached();

        /**
         * Bit 0x1 is the per-receiver list, 0x2 the uncached form; bit 2 belongs to that form's
         * clear-exception node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child @InlineSupport.UnsafeAccessedField private CheckIterNextResultNodeGen.Generic0Data generic0_cache;
        @Child @InlineSupport.UnsafeAccessedField private Node generic1_clearCurrentExceptionNode__field1_;
        @Child private PRaiseNode generic1_raiseNode_;

        private CheckIterNextResultNodeGen() {
        }

        /**
         * The loop over the list is unrolled in compiled code, which stays small because the list
         * never exceeds three entries.
         */
        @Override
        @ExplodeLoop
        public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            {
                final int state_0_ = this.state_0_;
                if ((state_0_ & 0x3) != 0) {
                    if ((state_0_ & 0x1) != 0) {
                        Generic0Data s0_ = this.generic0_cache;
                        while (s0_ != null) {
                            // The first entry whose library accepts the result handles it; a
                            // result no entry accepts falls to the uncached form or to
                            // specialization.
                            if ((s0_.lib_.accepts(result))) {
                                final Node inliningTarget = s0_;
                                return ExternalFunctionNodes.CheckIterNextResultNode.doGeneric(state, name, result, inliningTarget, s0_.lib_, INLINED_GENERIC0_CLEAR_CURRENT_EXCEPTION_NODE_,
                                                s0_.raiseNode_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((state_0_ & 0x2) != 0) {
                        final PRaiseNode raiseNode__ = this.generic1_raiseNode_;
                        if (raiseNode__ != null) {
                            return generic1Boundary(state_0_, state, name, result, raiseNode__);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(state, name, result);
        }

        /**
         * Runs the uncached form outside compiled code. This node is set as the encapsulating node
         * so the uncached library and raise node can locate the call, and the previous one is
         * restored even if doGeneric throws.
         */
        @CompilerDirectives.TruffleBoundary
        private Object generic1Boundary(final int state_0_, final PythonContext.PythonThreadState state, final TruffleString name, final Object result, final PRaiseNode raiseNode__) {
            final EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            final Node encapsulating = encapsulating_.set(this);
            try {
                final Node inliningTarget = this;
                final InteropLibrary lib = INTEROP_LIBRARY_.getUncached(result);
                return ExternalFunctionNodes.CheckIterNextResultNode.doGeneric(state, name, result, inliningTarget, lib, INLINED_GENERIC1_CLEAR_CURRENT_EXCEPTION_NODE_, raiseNode__);
            } finally {
                encapsulating_.set(encapsulating);
            }
        }

        private Object executeAndSpecialize(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            int state_0_ = this.state_0_;
            Node inliningTarget = null;
            // New list entries are only made while the uncached form is inactive. Example: results
            // of three different receiver kinds fill the list; a fourth kind matches none, the
            // count reaches 3, and the uncached form takes over for all later calls.
            if ((state_0_ & 0x2) == 0) {
                while (true) {
                    int count0_ = 0;
                    CheckIterNextResultNodeGen.Generic0Data s0_ = GENERIC0_CACHE_UPDATER.getVolatile(this);
                    final CheckIterNextResultNodeGen.Generic0Data generic0_cache_original = s0_;
                    // Walks the existing list; count0_ ends as the list length when nothing
                    // accepts the result.
                    while (s0_ != null) {
                        if ((s0_.lib_.accepts(result))) {
                            inliningTarget = s0_;
                            break;
                        }
                        s0_ = s0_.next_;
                        count0_++;
                    }
                    if (s0_ == null) {
                        if (count0_ < (3)) {
                            // The new entry is put at the head, pointing to the old head as its
                            // next entry.
                            s0_ = this.insert((new CheckIterNextResultNodeGen.Generic0Data(generic0_cache_original)));
                            inliningTarget = s0_;
                            final InteropLibrary lib_ = s0_.insert((INTEROP_LIBRARY_.create(result)));
                            Objects.requireNonNull(lib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

                            s0_.lib_ = lib_;
                            final PRaiseNode raiseNode_ = s0_.insert((PRaiseNode.create()));
                            Objects.requireNonNull(raiseNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

                            s0_.raiseNode_ = raiseNode_;
                            // Installs the new head only if the list is still the one read at the
                            // top; otherwise the search repeats.
                            if (!GENERIC0_CACHE_UPDATER.compareAndSet(this, generic0_cache_original, s0_)) {
                                continue;
                            }
                            state_0_ = state_0_ | 0x1;
                            this.state_0_ = state_0_;
                        }
                    }
                    if (s0_ != null) {
                        return ExternalFunctionNodes.CheckIterNextResultNode.doGeneric(state, name, result, inliningTarget, s0_.lib_, INLINED_GENERIC0_CLEAR_CURRENT_EXCEPTION_NODE_, s0_.raiseNode_);
                    }
                    break;
                }
            }
            InteropLibrary lib = null;
            Node inliningTarget1 = null;
            final EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            final Node encapsulating = encapsulating_.set(this);
            try {
                inliningTarget1 = this;
                lib = INTEROP_LIBRARY_.getUncached(result);
                final PRaiseNode raiseNode__ = this.insert((PRaiseNode.create()));
                Objects.requireNonNull(raiseNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

                VarHandle.storeStoreFence();
                this.generic1_raiseNode_ = raiseNode__;
                // Switching to the uncached form drops the whole list and clears 0x1 before
                // setting 0x2.
                this.generic0_cache = null;
                state_0_ = (state_0_ & 0xfffffffe);
                state_0_ = state_0_ | 0x2;
                this.state_0_ = state_0_;
                return ExternalFunctionNodes.CheckIterNextResultNode.doGeneric(state, name, result, inliningTarget1, lib, INLINED_GENERIC1_CLEAR_CURRENT_EXCEPTION_NODE_, raiseNode__);
            } finally {
                encapsulating_.set(encapsulating);
            }
        }

        @NeverDefault
        public static ExternalFunctionNodes.CheckIterNextResultNode create() {
            return new CheckIterNextResultNodeGen();
        }

        @NeverDefault
        public static ExternalFunctionNodes.CheckIterNextResultNode getUncached() {
            return CheckIterNextResultNodeGen.UNCACHED;
        }

        /**
         * One entry of the per-receiver list: a library bound to one receiver kind, a raise node,
         * the next entry and storage for its inlined clear-exception node.
         */
        @GeneratedBy(ExternalFunctionNodes.CheckIterNextResultNode.class)
        @DenyReplace
        private static final class Generic0Data extends Node implements DSLSupport.SpecializationDataNode {

            @Child CheckIterNextResultNodeGen.Generic0Data next_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic0_state_0_;
            @Child InteropLibrary lib_;
            @Child @InlineSupport.UnsafeAccessedField private Node generic0_clearCurrentExceptionNode__field1_;
            @Child PRaiseNode raiseNode_;

            Generic0Data(final CheckIterNextResultNodeGen.Generic0Data next) {
                this.next_ = next;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Stateless variant that fetches an uncached library for each result and calls doGeneric.
         */
        @GeneratedBy(ExternalFunctionNodes.CheckIterNextResultNode.class)
        @DenyReplace
        private static final class Uncached extends ExternalFunctionNodes.CheckIterNextResultNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
                return ExternalFunctionNodes.CheckIterNextResultNode.doGeneric(state, name, result, this, INTEROP_LIBRARY_.getUncached(result),
                                CExtCommonNodesFactory.ClearCurrentExceptionNodeGen.getUncached(), PRaiseNode.getUncached());
            }
        }
    }

    /**
     * Checks the result of an init-style function: Integer results take doInt (bit 0x1),
     * everything else takes notNumber with a dispatched InteropLibrary (bit 0x2).
     */
    @GeneratedBy(ExternalFunctionNodes.InitCheckFunctionResultNode.class)
    public static final class InitCheckFunctionResultNodeGen extends ExternalFunctionNodes.InitCheckFunctionResultNode {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The exception-transform node uses bits 2 to 6 of state_0_ and one child field.
         */
        private static final CExtCommonNodes.TransformExceptionFromNativeNode INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE = CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.inline(
                        InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionFromNativeNode.class,
                                        new InlineSupport.InlinableField[]{
                                                        InitCheckFunctionResultNodeGen.STATE_0_UPDATER.subUpdater(2, 5),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionFromNativeNode_field1_", Node.class)}));

        private static final InitCheckFunctionResultNodeGen.Uncached UNCACHED = new InitCheckFunctionResultNodeGen.Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionFromNativeNode_field1_;
        @Child private InteropLibrary notNumber_lib_;

        private InitCheckFunctionResultNodeGen() {
        }

        @Override
        public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            {
                final int state_0_ = this.state_0_;
                if ((state_0_ & 0x3) != 0) {
                    if ((state_0_ & 0x1) != 0 && result instanceof Integer) {
                        final int result_ = (int) result;
                        final Node inliningTarget = this;
                        return ExternalFunctionNodes.InitCheckFunctionResultNode.doInt(state, name, result_, inliningTarget, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                    if ((state_0_ & 0x2) != 0) {
                        final InteropLibrary lib__ = this.notNumber_lib_;
                        if (lib__ != null) {
                            final Node inliningTarget = this;
                            return ExternalFunctionNodes.InitCheckFunctionResultNode.notNumber(state, name, result, inliningTarget, lib__, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(state, name, result);
        }

        private Object executeAndSpecialize(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            final int state_0_ = this.state_0_;
            Node inliningTarget = null;
            // Integer only takes doInt while notNumber is not active; once 0x2 is set notNumber
            // handles Integers too.
            if ((state_0_ & 0x2) == 0 && result instanceof Integer) {
                final int result_ = (int) result;
                inliningTarget = this;
                {
                    final int next_state_0_ = state_0_ | 0x1;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.InitCheckFunctionResultNode.doInt(state, name, result_, inliningTarget, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                }
            }
            Node inliningTarget1 = null;
            inliningTarget1 = this;
            final InteropLibrary lib__ = this.insert((INTEROP_LIBRARY_.createDispatched(2)));
            Objects.requireNonNull(lib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            this.notNumber_lib_ = lib__;
            {
                // Activating notNumber clears the Integer bit, so from then on every result goes
                // through notNumber.
                final int next_state_0_ = (state_0_ & 0xfffffffe) | 0x2;
                this.state_0_ = next_state_0_;
                return ExternalFunctionNodes.InitCheckFunctionResultNode.notNumber(state, name, result, inliningTarget1, lib__, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
            }
        }

        @NeverDefault
        public static ExternalFunctionNodes.InitCheckFunctionResultNode create() {
            return new InitCheckFunctionResultNodeGen();
        }

        @NeverDefault
        public static ExternalFunctionNodes.InitCheckFunctionResultNode getUncached() {
            return InitCheckFunctionResultNodeGen.UNCACHED;
        }

        @GeneratedBy(ExternalFunctionNodes.InitCheckFunctionResultNode.class)
        @DenyReplace
        private static final class Uncached extends ExternalFunctionNodes.InitCheckFunctionResultNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
                // Calls notNumber for every result, including Integers, with an uncached library.
                return ExternalFunctionNodes.InitCheckFunctionResultNode.notNumber(state, name, result, this, INTEROP_LIBRARY_.getUncached(),
                                CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
            }
        }
    }

    /**
     * Checks a result expected to be a primitive long: Long results take doLong (bit 0x1),
     * anything else takes doGeneric with a dispatched InteropLibrary (bit 0x2). execute and
     * executeLong share the same dispatch and specialization.
     */
    @GeneratedBy(ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.class)
    public static final class CheckPrimitiveFunctionResultNodeGen extends ExternalFunctionNodes.CheckPrimitiveFunctionResultNode {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The exception-transform node uses bits 2 to 6 of state_0_ and one child field.
         */
        private static final CExtCommonNodes.TransformExceptionFromNativeNode INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE = CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.inline(
                        InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionFromNativeNode.class,
                                        new InlineSupport.InlinableField[]{
                                                        CheckPrimitiveFunctionResultNodeGen.STATE_0_UPDATER.subUpdater(2, 5),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionFromNativeNode_field1_", Node.class)}));

        private static final CheckPrimitiveFunctionResultNodeGen.Uncached UNCACHED = new CheckPrimitiveFunctionResultNodeGen.Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionFromNativeNode_field1_;
        @Child private InteropLibrary generic_lib_;

        private CheckPrimitiveFunctionResultNodeGen() {
        }

        @Override
        public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            {
                final int state_0_ = this.state_0_;
                if ((state_0_ & 0x3) != 0) {
                    if ((state_0_ & 0x1) != 0 && result instanceof Long) {
                        final long result_ = (long) result;
                        final Node inliningTarget = this;
                        return ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.doLong(state, name, result_, inliningTarget, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                    if ((state_0_ & 0x2) != 0) {
                        final InteropLibrary lib__ = this.generic_lib_;
                        if (lib__ != null) {
                            final Node inliningTarget = this;
                            return ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.doGeneric(state, name, result, inliningTarget, lib__, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(state, name, result);
        }

        /**
         * Same tests as execute but returns the long directly.
         */
        @Override
        public long executeLong(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            {
                final int state_0_ = this.state_0_;
                if ((state_0_ & 0x3) != 0) {
                    if ((state_0_ & 0x1) != 0 && result instanceof Long) {
                        final long result_ = (long) result;
                        final Node inliningTarget = this;
                        return ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.doLong(state, name, result_, inliningTarget, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                    if ((state_0_ & 0x2) != 0) {
                        final InteropLibrary lib__ = this.generic_lib_;
                        if (lib__ != null) {
                            final Node inliningTarget = this;
                            return ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.doGeneric(state, name, result, inliningTarget, lib__, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(state, name, result);
        }

        /**
         * Returns long for both callers; execute boxes it. Example: a Long result with state 0
         * sets 0x1; an Integer result afterwards creates the library, clears 0x1 and sets 0x2.
         */
        private long executeAndSpecialize(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            final int state_0_ = this.state_0_;
            Node inliningTarget = null;
            if ((state_0_ & 0x2) == 0 && result instanceof Long) {
                final long result_ = (long) result;
                inliningTarget = this;
                {
                    final int next_state_0_ = state_0_ | 0x1;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.doLong(state, name, result_, inliningTarget, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                }
            }
            Node inliningTarget1 = null;
            inliningTarget1 = this;
            final InteropLibrary lib__ = this.insert((INTEROP_LIBRARY_.createDispatched(2)));
            Objects.requireNonNull(lib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            this.generic_lib_ = lib__;
            {
                // Once the generic form is active, Long results also go through doGeneric.
                final int next_state_0_ = (state_0_ & 0xfffffffe) | 0x2;
                this.state_0_ = next_state_0_;
                return ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.doGeneric(state, name, result, inliningTarget1, lib__, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
            }
        }

        @NeverDefault
        public static ExternalFunctionNodes.CheckPrimitiveFunctionResultNode create() {
            return new CheckPrimitiveFunctionResultNodeGen();
        }

        @NeverDefault
        public static ExternalFunctionNodes.CheckPrimitiveFunctionResultNode getUncached() {
            return CheckPrimitiveFunctionResultNodeGen.UNCACHED;
        }

        @GeneratedBy(ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.class)
        @DenyReplace
        private static final class Uncached extends ExternalFunctionNodes.CheckPrimitiveFunctionResultNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
                // Both uncached entry points call doGeneric with an uncached library for every
                // result.
                return ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.doGeneric(state, name, result, this,
                                INTEROP_LIBRARY_.getUncached(),
                                CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public long executeLong(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
                return ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.doGeneric(state, name, result, this,
                                INTEROP_LIBRARY_.getUncached(),
                                CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
            }
        }
    }

    /**
     * Checks a result used as a boolean answer: Long results take doLong (bit 0x1) and anything
     * else doGeneric with a dispatched InteropLibrary (bit 0x2); both also use a condition profile
     * and an exception-transform node.
     */
    @GeneratedBy(ExternalFunctionNodes.CheckInquiryResultNode.class)
    public static final class CheckInquiryResultNodeGen extends ExternalFunctionNodes.CheckInquiryResultNode {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The profile uses bits 2 and 3 of state_0_.
         */
        private static final InlinedConditionProfile INLINED_RESULT_PROFILE = InlinedConditionProfile
                        .inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                        new InlineSupport.InlinableField[]{CheckInquiryResultNodeGen.STATE_0_UPDATER.subUpdater(2, 2)}));
        /**
         * The exception-transform node uses bits 4 to 8 of state_0_ and one child field.
         */
        private static final CExtCommonNodes.TransformExceptionFromNativeNode INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE = CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.inline(
                        InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionFromNativeNode.class,
                                        new InlineSupport.InlinableField[]{
                                                        CheckInquiryResultNodeGen.STATE_0_UPDATER.subUpdater(4, 5),
                                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionFromNativeNode_field1_", Node.class)}));

        private static final CheckInquiryResultNodeGen.Uncached UNCACHED = new CheckInquiryResultNodeGen.Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node transformExceptionFromNativeNode_field1_;
        @Child private InteropLibrary generic_lib_;

        private CheckInquiryResultNodeGen() {
        }

        @Override
        public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            {
                final int state_0_ = this.state_0_;
                if ((state_0_ & 0x3) != 0) {
                    if ((state_0_ & 0x1) != 0 && result instanceof Long) {
                        final long result_ = (long) result;
                        final Node inliningTarget = this;
                        return ExternalFunctionNodes.CheckInquiryResultNode.doLong(state, name, result_, inliningTarget, INLINED_RESULT_PROFILE, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                    if ((state_0_ & 0x2) != 0) {
                        final InteropLibrary lib__ = this.generic_lib_;
                        if (lib__ != null) {
                            final Node inliningTarget = this;
                            return ExternalFunctionNodes.CheckInquiryResultNode.doGeneric(state, name, result, inliningTarget, INLINED_RESULT_PROFILE, lib__,
                                            INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(state, name, result);
        }

        /**
         * Same tests as execute but returns the boolean directly.
         */
        @Override
        public boolean executeBool(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            {
                final int state_0_ = this.state_0_;
                if ((state_0_ & 0x3) != 0) {
                    if ((state_0_ & 0x1) != 0 && result instanceof Long) {
                        final long result_ = (long) result;
                        final Node inliningTarget = this;
                        return ExternalFunctionNodes.CheckInquiryResultNode.doLong(state, name, result_, inliningTarget, INLINED_RESULT_PROFILE, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                    if ((state_0_ & 0x2) != 0) {
                        final InteropLibrary lib__ = this.generic_lib_;
                        if (lib__ != null) {
                            final Node inliningTarget = this;
                            return ExternalFunctionNodes.CheckInquiryResultNode.doGeneric(state, name, result, inliningTarget, INLINED_RESULT_PROFILE, lib__,
                                            INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(state, name, result);
        }

        /**
         * Returns a boolean for both callers; execute boxes it. Activating doGeneric clears the
         * Long bit, so after that every result takes the generic path.
         */
        private boolean executeAndSpecialize(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
            final int state_0_ = this.state_0_;
            Node inliningTarget = null;
            if ((state_0_ & 0x2) == 0 && result instanceof Long) {
                final long result_ = (long) result;
                inliningTarget = this;
                {
                    final int next_state_0_ = state_0_ | 0x1;
                    this.state_0_ = next_state_0_;
                    return ExternalFunctionNodes.CheckInquiryResultNode.doLong(state, name, result_, inliningTarget, INLINED_RESULT_PROFILE, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                }
            }
            Node inliningTarget1 = null;
            inliningTarget1 = this;
            final InteropLibrary lib__ = this.insert((INTEROP_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(lib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            this.generic_lib_ = lib__;
            {
                final int next_state_0_ = (state_0_ & 0xfffffffe) | 0x2;
                this.state_0_ = next_state_0_;
                return ExternalFunctionNodes.CheckInquiryResultNode.doGeneric(state, name, result, inliningTarget1, INLINED_RESULT_PROFILE, lib__, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
            }
        }

        @NeverDefault
        public static ExternalFunctionNodes.CheckInquiryResultNode create() {
            return new CheckInquiryResultNodeGen();
        }

        @NeverDefault
        public static ExternalFunctionNodes.CheckInquiryResultNode getUncached() {
            return CheckInquiryResultNodeGen.UNCACHED;
        }

        @GeneratedBy(ExternalFunctionNodes.CheckInquiryResultNode.class)
        @DenyReplace
        private static final class Uncached extends ExternalFunctionNodes.CheckInquiryResultNode implements UnadoptableNode {

            /**
             * Both uncached entry points call doGeneric with uncached profile, library and
             * transform helpers.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
                return ExternalFunctionNodes.CheckInquiryResultNode.doGeneric(state, name, result, this, InlinedConditionProfile.getUncached(),
                                INTEROP_LIBRARY_.getUncached(),
                                CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean executeBool(final PythonContext.PythonThreadState state, final TruffleString name, final Object result) {
                return ExternalFunctionNodes.CheckInquiryResultNode.doGeneric(state, name, result, this, InlinedConditionProfile.getUncached(),
                                INTEROP_LIBRARY_.getUncached(),
                                CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen.getUncached());
            }
        }
    }
}
