/*
 * Works out an integer handle for a value by choosing which of the parent node's conversion
 * routines to call, and records the choices made so far in a bitmask so later calls can dispatch
 * without deciding again. execute tries only the routines whose bits are already set. A miss drops
 * to the interpreter and executeAndSpecialize, which sets the bit for the case it picks and calls
 * that routine. Once the generic case is chosen, every narrower bit is cleared and only the
 * generic routine runs from then on. A shared uncached instance ignores the bitmask and always
 * uses the generic routine.
 */
package com.oracle.graal.python.builtins.objects.cext.hpy;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.PNotImplemented;
import com.oracle.graal.python.builtins.objects.ellipsis.PEllipsis;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(GraalHPyContext.class)
public final class GraalHPyContextFactory {

    @GeneratedBy(GraalHPyContext.GetHPyHandleForSingleton.class)
    public static final class GetHPyHandleForSingletonNodeGen extends GraalHPyContext.GetHPyHandleForSingleton {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bitmask of active cases: 0b1 no-value PNone, 0b10 generic, 0b100 other PNone, 0b1000
         * ellipsis, 0b10000 NotImplemented, 0b100000 non-singleton objects; zero means nothing has
         * been seen yet. Because it is compilation-final, it may only change after control has
         * moved to the interpreter.
         */
        @CompilerDirectives.CompilationFinal private int state;

        private GetHPyHandleForSingletonNodeGen() {
        }

        @Override
        public int execute(Object value) {
            int state = this.state;
            if (state != 0 /* is-active */) {
                // The PNone cases split on isNoValue, so a PNone whose matching bit is clear falls
                // through the later checks and reaches specialization.
                if ((state & 0b101) != 0 /* is-active NoValue(PNone) || None(PNone) */ && value instanceof PNone) {
                    PNone valueCasted = (PNone) value;
                    if ((state & 0b1) != 0 /* is-active NoValue(PNone) */ && PGuards.isNoValue(valueCasted)) {
                        return doNoValue(valueCasted);
                    } else if ((state & 0b100) != 0 /* is-active None(PNone) */ && !(PGuards.isNoValue(valueCasted))) {
                        return doNone(valueCasted);
                    }
                }
                if ((state & 0b1000) != 0 /* is-active Ellipsis(PEllipsis) */ && value instanceof PEllipsis) {
                    PEllipsis valueCasted = (PEllipsis) value;
                    return doEllipsis(valueCasted);
                }
                if ((state & 0b10000) != 0 /* is-active NotImplemented(PNotImplemented) */ && value instanceof PNotImplemented) {
                    PNotImplemented valueCasted = (PNotImplemented) value;
                    return doNotImplemented(valueCasted);
                }
                // A value that isSingleton accepts but that is not one of the typed singletons
                // above fails the Others bit, so it only matches here once generic is active;
                // otherwise it goes to specialization.
                if ((state & 0b100010) != 0 /* is-active Others(Object) || Generic(Object) */) {
                    if ((state & 0b100000) != 0 /* is-active Others(Object) */ && !(isSingleton(value))) {
                        return doOthers(value);
                    } else if ((state & 0b10) != 0 /* is-active Generic(Object) */) {
                        return doGeneric(value);
                    }
                }
            }
            // Invalidating compiled code is needed here because executeAndSpecialize writes the
            // compilation-final state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(value);
        }

        private int executeAndSpecialize(Object value) {
            int state = this.state;
            if (value instanceof PNone) {
                PNone valueCasted = (PNone) value;
                // Each narrower case is added only while generic is unset; once generic is set,
                // all these checks fail and control reaches the generic path.
                if ((state & 0b10) == 0 /* is-not Generic(Object) */ && PGuards.isNoValue(valueCasted)) {
                    this.state = state = state | 0b1 /* add-active NoValue(PNone) */;
                    return doNoValue(valueCasted);
                } else if ((state & 0b10) == 0 /* is-not Generic(Object) */ && !(PGuards.isNoValue(valueCasted))) {
                    this.state = state = state | 0b100 /* add-active None(PNone) */;
                    return doNone(valueCasted);
                }
            }
            if ((state & 0b10) == 0 /* is-not Generic(Object) */ && value instanceof PEllipsis) {
                PEllipsis valueCasted = (PEllipsis) value;
                this.state = state = state | 0b1000 /* add-active Ellipsis(PEllipsis) */;
                return doEllipsis(valueCasted);
            }
            if ((state & 0b10) == 0 /* is-not Generic(Object) */ && value instanceof PNotImplemented) {
                PNotImplemented valueCasted = (PNotImplemented) value;
                this.state = state = state | 0b10000 /* add-active NotImplemented(PNotImplemented) */;
                return doNotImplemented(valueCasted);
            }
            // For example, a value that isSingleton accepts but that is not a PNone, PEllipsis or
            // PNotImplemented skips every case above and this one, and lands on generic.
            if ((state & 0b10) == 0 /* is-not Generic(Object) */ && !(isSingleton(value))) {
                this.state = state = state | 0b100000 /* add-active Others(Object) */;
                return doOthers(value);
            }
            // The mask 0xffffffc2 keeps bit 0b10 and the bits above 0b100000 while clearing the
            // five narrower bits, so a state of 0b101001 becomes 0 here and then 0b10 once generic
            // is added.
            this.state = state = state & 0xffffffc2 /* remove-any PNone, PNone, PEllipsis, PNotImplemented, Object */;
            this.state = state = state | 0b10 /* add-active Generic(Object) */;
            return doGeneric(value);
        }

        @NeverDefault
        public static GraalHPyContext.GetHPyHandleForSingleton create() {
            return new GetHPyHandleForSingletonNodeGen();
        }

        /**
         * Returns one shared instance whose execute never reads or writes state.
         */
        @NeverDefault
        public static GraalHPyContext.GetHPyHandleForSingleton getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(GraalHPyContext.GetHPyHandleForSingleton.class)
        @DenyReplace
        private static final class Uncached extends GraalHPyContext.GetHPyHandleForSingleton implements UnadoptableNode {

            /**
             * TruffleBoundary keeps this call out of compiled code, and the method uses the
             * generic routine for every value.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public int execute(Object value) {
                return doGeneric(value);
            }
        }
    }
}
