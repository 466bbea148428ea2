/*
 * Invokes one fixed callee, whose call target, globals and closure are given at construction, by
 * passing each execute call with its argument array straight to doDirect. The only state is
 * state_0_, whose low two bits back the condition profile handed to doDirect; execute itself
 * selects no path and changes no bits.
 */
package com.oracle.graal.python.nodes.call;

import com.oracle.graal.python.builtins.objects.cell.PCell;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.truffle.api.CallTarget;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;

@GeneratedBy(FunctionInvokeNode.class)
public final class FunctionInvokeNodeGen extends FunctionInvokeNode {

    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Uses bits 0 and 1 of state_0_ (offset 0, width 2); no path-selection bits share the field,
     * so the profile may start at bit 0.
     */
    private static final InlinedConditionProfile INLINED_IS_GENERATOR_FUNCTION_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_UPDATER.subUpdater(0, 2)));

    /**
     * Compilation-final, so compiled code treats the profile bits it reads as constants.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

    private FunctionInvokeNodeGen(PFunction callee, CallTarget callTarget, PythonObject globals, PCell[] closure, boolean isBuiltin, boolean isGenerator, boolean split) {
        super(callee, callTarget, globals, closure, isBuiltin, isGenerator, split);
    }

    @Override
    public Object execute(VirtualFrame frameValue, Object[] arguments) {
        {
            // The node itself is the inlining target, so the profile reads and writes this node's
            // own state_0_.
            Node inliningTarget_ = this;
            return doDirect(frameValue, arguments, inliningTarget_, INLINED_IS_GENERATOR_FUNCTION_PROFILE);
        }
    }

    @NeverDefault
    public static FunctionInvokeNode create(PFunction callee, CallTarget callTarget, PythonObject globals, PCell[] closure, boolean isBuiltin, boolean isGenerator, boolean split) {
        return new FunctionInvokeNodeGen(callee, callTarget, globals, closure, isBuiltin, isGenerator, split);
    }

}
