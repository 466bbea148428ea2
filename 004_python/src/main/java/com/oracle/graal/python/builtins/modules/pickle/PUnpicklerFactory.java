/*
 * Provides PUnpickler's class-lookup and load nodes as stateless forwarders: execute passes its
 * arguments unchanged to the inherited find or load and returns that result, with no cached
 * fields, specialization state or type checks.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.strings.TruffleString;

@GeneratedBy(PUnpickler.class)
public final class PUnpicklerFactory {

    @GeneratedBy(PUnpickler.FindClassNode.class)
    public static final class FindClassNodeGen extends PUnpickler.FindClassNode {

        private FindClassNodeGen() {
        }

        @Override
        public Object execute(VirtualFrame frameValue, PUnpickler unpicklerValue, TruffleString moduleNameValue, TruffleString objNameValue) {
            // Both names arrive as TruffleStrings and are passed on without conversion.
            return find(frameValue, unpicklerValue, moduleNameValue, objNameValue);
        }

        @NeverDefault
        public static PUnpickler.FindClassNode create() {
            return new PUnpicklerFactory.FindClassNodeGen();
        }

    }

    @GeneratedBy(PUnpickler.LoadNode.class)
    public static final class LoadNodeGen extends PUnpickler.LoadNode {

        private LoadNodeGen() {
        }

        @Override
        public Object execute(VirtualFrame frameValue, PUnpickler unpicklerValue) {
            // Each call reads from the given unpickler; the node remembers nothing between calls.
            return load(frameValue, unpicklerValue);
        }

        @NeverDefault
        public static PUnpickler.LoadNode create() {
            return new PUnpicklerFactory.LoadNodeGen();
        }

    }
}
