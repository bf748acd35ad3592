/*
 * Coroutine block that saves a sort order list into a preferences object as a JSON string under
 * SortOrderStore.sortKey. create stores the given preferences in L$1, and invokeSuspend then
 * serializes the list with Gson and writes it there.
 */
package app.iconpack;

import java.util.ArrayList;

public final class SortOrderSaver extends g7.i_2 implements m7.e_2 {
    public Object L$1;
    public final ArrayList $sortOrder;

    public SortOrderSaver(ArrayList sortOrder, e7.c_2 completion) {
        super(2, completion);
        this.$sortOrder = sortOrder;
    }

    @Override
    public final e7.c_2 create(Object value, e7.c_2 completion) {
        SortOrderSaver sortOrderSaver = new SortOrderSaver(this.$sortOrder, completion);
        sortOrderSaver.L$1 = value;
        return sortOrderSaver;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        // The block is run directly, its return value is ignored, and Unit is always returned.
        SortOrderSaver sortOrderSaver = (SortOrderSaver) create((m1.b_2) preferences, (e7.c_2) completion);
        a7.n_2 unitValue = a7.n_2.a;
        sortOrderSaver.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        O7.d_2.K(result);
        m1.b_2 preferences = (m1.b_2) this.L$1;
        m1.d_2 key = SortOrderStore.sortKey;
        com.google.gson.i_2 builder = new com.google.gson.i_2();
        // The builder's i option is set to false before a() builds the Gson instance used for
        // serialization.
        builder.i = false;
        String json = builder.a().e(this.$sortOrder);
        n7.k_2.d("toJson(...)", json);
        preferences.getClass();
        n7.k_2.e("key", key);
        // The JSON replaces whatever string was stored under the key named "sort".
        preferences.c(key, json);
        return a7.n_2.a;
    }
}
