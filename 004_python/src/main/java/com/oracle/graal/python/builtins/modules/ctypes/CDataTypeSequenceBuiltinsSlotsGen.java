/*
 * Builds the type slot table for CDataTypeSequenceBuiltins, which holds a single SQ_REPEAT entry.
 * The entry is a singleton that wraps the shared RepeatNodeFactory instance, so the repeat slot
 * runs RepeatNode.
 */
package com.oracle.graal.python.builtins.modules.ctypes;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun;

public class CDataTypeSequenceBuiltinsSlotsGen {

    static final TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.SQ_REPEAT, sq_repeat_Impl.INSTANCE).build();

    private static final class sq_repeat_Impl extends TpSlotSizeArgFun.TpSlotSizeArgFunBuiltin<CDataTypeSequenceBuiltins.RepeatNode> {

        public static final sq_repeat_Impl INSTANCE = new sq_repeat_Impl();

        private sq_repeat_Impl() {
            // Passes the factory's shared instance, so this slot and getFactories refer to the
            // same factory object.
            super(CDataTypeSequenceBuiltinsFactory.RepeatNodeFactory.getInstance());
        }
    }
}
