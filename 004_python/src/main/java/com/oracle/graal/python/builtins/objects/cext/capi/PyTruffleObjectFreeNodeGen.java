/*
 * Frees an object handed over by the native C API side, picking one of three cases by the
 * argument's type. A PythonNativeWrapper that is not a C array wrapper goes to doNativeWrapper
 * together with a cached FreeNode and an inlined ClearNativeWrapperNode. A CArrayWrapper goes to
 * arrayWrapper. Any other value that is not a native wrapper goes to doOther. The inlined form
 * keeps its case bits and cached node in fields of the host node. The uncached form runs the same
 * checks with uncached helper nodes.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.common.CArrayWrappers;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyTruffleObjectFree.class)
public final class PyTruffleObjectFreeNodeGen {

    /**
     * One stateless instance serves every uncached caller, because Uncached keeps no per-call
     * state.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyTruffleObjectFree getUncached() {
        return UNCACHED;
    }

    /**
     * The host must reserve 9 state bits and one Node reference field. Bits 0-2 record which cases
     * have been seen, bits 3-8 belong to the inlined ClearNativeWrapperNode, and the reference
     * field holds the cached FreeNode.
     */
    @NeverDefault
    public static PyTruffleObjectFree inline(
            @InlineSupport.RequiredFields({
            @InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)
    }) InlineSupport.InlineTarget target
    ) {
        return new Inlined(target);
    }

    @DenyReplace
    @GeneratedBy(PyTruffleObjectFree.class)
    private static final class Inlined extends PyTruffleObjectFree implements UnadoptableNode {

        /**
         * Accessor for the 9 state bits stored in the host node; this object itself holds no
         * per-call state.
         */
        private final InlineSupport.StateField state_;
        private final InlineSupport.ReferenceField<com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.FreeNode> freeNode_;
        /**
         * Inlined into the same state field, so it adds no field of its own to the host.
         */
        private final com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.ClearNativeWrapperNode clearNativeWrapperNode;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyTruffleObjectFree.class);
            // Slot 0 of the host's required fields is the state field and slot 1 is the Node
            // reference. subUpdater(3, 6) gives the clear node bits 3 to 8, so its bits never
            // overlap the case bits 0 to 2.
            this.state_ = target.getState(0, 9);
            this.freeNode_ = target.getReference(1, com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.FreeNode.class);
            this.clearNativeWrapperNode = CExtNodesFactory.ClearNativeWrapperNodeGen.inline(InlineSupport.InlineTarget.create(
                    com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.ClearNativeWrapperNode.class,
                        state_.subUpdater(3, 6)));
        }

        @Override
        public int execute(Node inliningTarget, Object arg) {
            // State is read from inliningTarget rather than from this, because one Inlined
            // instance can be shared while each host node keeps its own bits.
            int state = state_.get(inliningTarget);
            // bit 0: doNativeWrapper, bit 1: arrayWrapper, bit 2: doOther
            if ((state & 0b111) != 0) {
                if ((state & 0b1) != 0 && (arg instanceof PythonNativeWrapper)) {
                    PythonNativeWrapper arg1 = (PythonNativeWrapper) arg;
                    com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.FreeNode freeNode1 = (com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.FreeNode) freeNode_.get(inliningTarget);
                    // The FreeNode is written only in executeAndSpecialize, so null means that
                    // case is not ready yet and the call falls through to specialization. C array
                    // wrappers are excluded here so they reach the array case.
                    if (freeNode1 != null && !(PyTruffleObjectFree.isCArrayWrapper(arg1))) {
                        assert InlineSupport.validate(inliningTarget, state_);
                        return PyTruffleObjectFree.doNativeWrapper(inliningTarget, arg1, freeNode1, clearNativeWrapperNode);
                    }
                }
                if ((state & 0b10) != 0 && ((arg instanceof CArrayWrappers.CArrayWrapper))) {
                    CArrayWrappers.CArrayWrapper arg2 = (CArrayWrappers.CArrayWrapper) arg;
                    return PyTruffleObjectFree.arrayWrapper(arg2);
                }
                if ((state & 0b100) != 0) {
                    // The negated guard keeps native wrappers out of doOther, even after bit 2 is
                    // set by some other argument.
                    if (!(CApiGuards.isNativeWrapper(arg))) {
                        return PyTruffleObjectFree.doOther(arg);
                    }

                }
            }
            // A guard failed or a case is new, so compiled code is dropped before the state
            // changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, arg);
        }

        /**
         * Tries the cases in the same order as execute and ORs in the bit of the case taken. For
         * example, a CArrayWrapper followed by a plain object leaves state 0b110 = 6, and later
         * calls of both kinds then take the fast path.
         */
        private int executeAndSpecialize(Node inliningTarget, Object arg) {
            int state = state_.get(inliningTarget);
            if (arg instanceof PythonNativeWrapper) {
                PythonNativeWrapper arg1 = (PythonNativeWrapper) arg;
                if (!(PyTruffleObjectFree.isCArrayWrapper(arg1))) {
                    com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.FreeNode freeNode1;
                    // insert adopts the new FreeNode under the host node so that it belongs to
                    // that host's tree.
                    freeNode1 = (com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.FreeNode) inliningTarget.insert(com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.FreeNode.create());
                    Objects.requireNonNull(freeNode1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the fully built FreeNode visible before its reference and
                    // bit 0 are published, so a thread that sees bit 0 never reads a
                    // half-initialized node.
                    VarHandle.storeStoreFence();
                    freeNode_.set(inliningTarget, freeNode1);
                    state = state | 0b1;
                    state_.set(inliningTarget, state);
                    assert InlineSupport.validate(inliningTarget, state_);
                    return PyTruffleObjectFree.doNativeWrapper(inliningTarget, arg1, freeNode1, clearNativeWrapperNode);
                }
            }
            if ((arg instanceof CArrayWrappers.CArrayWrapper)) {
                CArrayWrappers.CArrayWrapper arg2 = (CArrayWrappers.CArrayWrapper) arg;
                state = state | 0b10;
                state_.set(inliningTarget, state);
                return PyTruffleObjectFree.arrayWrapper(arg2);
            }
            if (!(CApiGuards.isNativeWrapper(arg))) {
                state = state | 0b100;
                state_.set(inliningTarget, state);
                return PyTruffleObjectFree.doOther(arg);
            }
            // Reached only when arg passes isNativeWrapper yet is neither a non-array
            // PythonNativeWrapper nor a CArrayWrapper.
            throw newUnsupportedSpecialization(this, inliningTarget, arg);
        }

    }

    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecialization(Node thisNode, Object inliningTarget, Object arg) {
        return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, arg});
    }

    @DenyReplace
    @GeneratedBy(PyTruffleObjectFree.class)
    private static final class Uncached extends PyTruffleObjectFree implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public int execute(Node inliningTarget, Object arg) {
            if (arg instanceof PythonNativeWrapper) {
                PythonNativeWrapper arg1 = (PythonNativeWrapper) arg;
                if (!(PyTruffleObjectFree.isCArrayWrapper(arg1))) {
                    // Uncached helper nodes replace the cached FreeNode and the inlined clear
                    // node; the result is otherwise the same as the cached path.
                    return PyTruffleObjectFree.doNativeWrapper(inliningTarget, arg1, com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.FreeNodeGen.getUncached(), com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory.ClearNativeWrapperNodeGen.getUncached());
                }
            }
            if ((arg instanceof CArrayWrappers.CArrayWrapper)) {
                CArrayWrappers.CArrayWrapper arg2 = (CArrayWrappers.CArrayWrapper) arg;
                return PyTruffleObjectFree.arrayWrapper(arg2);
            }
            if (!(CApiGuards.isNativeWrapper(arg))) {
                return PyTruffleObjectFree.doOther(arg);
            }
            throw newUnsupportedSpecialization(this, inliningTarget, arg);
        }

    }
}
