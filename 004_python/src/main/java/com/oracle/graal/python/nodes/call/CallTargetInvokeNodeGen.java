/*
 * Chooses how to invoke a fixed call target with a function and an argument array, choosing
 * between doNoClosure and doGeneric by whether the caller's generalization-check keys and free
 * variables are both null. The int field state_0_ records which path has been enabled. execute
 * reads it on each call and dispatches directly, and falls back to executeAndSpecialize, which
 * updates the bits, when no enabled path fits the inputs. The same field also holds the two bits
 * of the condition profile that both paths receive.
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

@GeneratedBy(CallTargetInvokeNode.class)
public final class CallTargetInvokeNodeGen extends CallTargetInvokeNode {

    /**
     * Gives the profile below access to state_0_ by name, so the string must match that field.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Occupies bits 2 and 3 of state_0_ (offset 2, width 2), above the path bits 0b01 and 0b10, so
     * path updates must leave those bits unchanged.
     */
    private static final InlinedConditionProfile INLINED_GENERATOR_FUNCTION_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_UPDATER.subUpdater(2, 2)));

    /**
     * Bit 0 marks doNoClosure enabled and bit 1 marks doGeneric; being compilation-final, compiled
     * code treats the value it reads as a constant.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

    private CallTargetInvokeNodeGen(CallTarget callTarget, boolean isBuiltin, boolean isGenerator) {
        super(callTarget, isBuiltin, isGenerator);
    }

    @Override
    public Object execute(VirtualFrame frameValue, PFunction function, PythonObject callerGeneralizationCheckKeys, PCell[] callerGeneralizationCheckFreevars, Object[] arguments) {
        int state_0 = state_0_;
        if ((state_0 & 0b11) != 0 /* is-active doNoClosure || doGeneric */) {
            // doNoClosure is taken only when both check arguments are null; a non-null one falls
            // through to the doGeneric test even if bit 0 is set.
            if ((state_0 & 0b1) != 0 /* is-active doNoClosure */ && callerGeneralizationCheckKeys == null && callerGeneralizationCheckFreevars == null) {
                {
                    Node inliningTarget_ = this;
                    return doNoClosure(frameValue, function, callerGeneralizationCheckKeys, callerGeneralizationCheckFreevars, arguments, inliningTarget_, INLINED_GENERATOR_FUNCTION_PROFILE);
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                {
                    Node inliningTarget_ = this;
                    return doGeneric(frameValue, function, callerGeneralizationCheckKeys, callerGeneralizationCheckFreevars, arguments, inliningTarget_, INLINED_GENERATOR_FUNCTION_PROFILE);
                }
            }
        }
        // state_0_ is about to change, so compiled code that folded it as a constant is discarded
        // first and the rest runs in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, function, callerGeneralizationCheckKeys, callerGeneralizationCheckFreevars, arguments);
    }

    private Object executeAndSpecialize(VirtualFrame frameValue, PFunction function, PythonObject callerGeneralizationCheckKeys, PCell[] callerGeneralizationCheckFreevars,
                    Object[] arguments) {
        int state_0 = state_0_;
        Node inliningTarget_ = null;
        // Example: from state 0 with both arguments null, bit 0 is set and doNoClosure runs; a
        // later call with non-null keys misses the fast path and reaches this method.
        if ((state_0 & 0b10) == 0 /* is-not-active doGeneric */ && callerGeneralizationCheckKeys == null && callerGeneralizationCheckFreevars == null) {
            inliningTarget_ = this;
            this.state_0_ = state_0 = state_0 | 0b1 /* add-active doNoClosure */;
            return doNoClosure(frameValue, function, callerGeneralizationCheckKeys, callerGeneralizationCheckFreevars, arguments, inliningTarget_, INLINED_GENERATOR_FUNCTION_PROFILE);
        }
        inliningTarget_ = null;
        inliningTarget_ = this;
        // The 0xfffffffe mask clears only bit 0 and keeps profile bits 2-3, so 0b0101 becomes
        // 0b0110. Once bit 1 is set, the test above never re-adds doNoClosure, and execute sends
        // every call to doGeneric.
        this.state_0_ = state_0 = state_0 & 0xfffffffe /* remove-active doNoClosure */ | 0b10 /* add-active doGeneric */;
        return doGeneric(frameValue, function, callerGeneralizationCheckKeys, callerGeneralizationCheckFreevars, arguments, inliningTarget_, INLINED_GENERATOR_FUNCTION_PROFILE);
    }

    /**
     * A new node starts with state 0, so its first execute always goes through
     * executeAndSpecialize.
     */
    @NeverDefault
    public static CallTargetInvokeNode create(CallTarget callTarget, boolean isBuiltin, boolean isGenerator) {
        return new CallTargetInvokeNodeGen(callTarget, isBuiltin, isGenerator);
    }

}
