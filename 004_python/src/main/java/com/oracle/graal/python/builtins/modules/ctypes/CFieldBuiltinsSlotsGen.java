/*
 * Builds the type slot table for CFieldBuiltins, with one descriptor-set entry and one
 * descriptor-get entry. Each entry is a singleton that wraps the matching factory from
 * CFieldBuiltinsFactory, DescrSet for setting and GetNode for getting.
 */
package com.oracle.graal.python.builtins.modules.ctypes;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrSet;

public class CFieldBuiltinsSlotsGen {

    static final TpSlots SLOTS = TpSlots.newBuilder().set(TpSlots.TpSlotMeta.TP_DESCR_SET, tp_descr_set_Impl.INSTANCE).set(TpSlots.TpSlotMeta.TP_DESCR_GET, tp_descr_get_Impl.INSTANCE).build();

    private static final class tp_descr_set_Impl extends TpSlotDescrSet.TpSlotDescrSetBuiltin<CFieldBuiltins.DescrSet> {

        public static final tp_descr_set_Impl INSTANCE = new tp_descr_set_Impl();

        private tp_descr_set_Impl() {
            super(CFieldBuiltinsFactory.DescrSetFactory.getInstance());
        }
    }

    private static final class tp_descr_get_Impl extends TpSlotDescrGet.TpSlotDescrGetBuiltinSimple<CFieldBuiltins.GetNode> {

        public static final tp_descr_get_Impl INSTANCE = new tp_descr_get_Impl();

        private tp_descr_get_Impl() {
            super(CFieldBuiltinsFactory.GetNodeFactory.getInstance());
        }

        @Override
        public Object executeUncached(Object self, Object obj, Object type) {
            return CFieldBuiltinsFactory.GetNodeFactory.getUncached().execute(null, self, obj, type);
        }
    }
}
