/*
 * Three shared one-argument mappers, selected by mapperId. visibilityIfEmpty maps an empty list to
 * 0 and any other list to 8. walletLabelMapper formats a Wallet through DisplayFormatter.
 * itemAlpha maps an Integer to 1.0 when it is null or 2, and to 0.5 otherwise; for example 2 gives
 * 1.0 and 1 gives 0.5.
 */
package app.transactions;

import java.util.List;

import formatting.DisplayFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

public final class VisibilityMapper extends Lambda<Object> implements Function1<Object, Object> {
    public static final VisibilityMapper visibilityIfEmpty = new VisibilityMapper(0);
    public static final VisibilityMapper walletLabelMapper = new VisibilityMapper(1);
    public static final VisibilityMapper itemAlpha = new VisibilityMapper(2);
    public final int mapperId;

    public VisibilityMapper(int i) {
        super(1);
        this.mapperId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any id other than 0 or 1 uses the alpha mapping.
        switch (this.mapperId) {
            case 0:
                return Integer.valueOf(((List) obj).isEmpty() ? 0 : 8);
            case 1:
                return DisplayFormatter.formatWalletLabel((Wallet) obj);
            default:
                Integer num = (Integer) obj;
                return (num == null || num.intValue() == 2) ? Float.valueOf(1.0f) : Float.valueOf(0.5f);
        }
    }
}
