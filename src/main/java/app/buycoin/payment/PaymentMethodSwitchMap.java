/*
 * Holds a lookup table indexed by PaymentMethodType ordinal, filled once when the class loads.
 * CREDIT_CARD gives 1, BALANCE gives 2, and any other constant reads the array default 0.
 */
package app.buycoin.payment;

import com.quabevel.android.model.buycoin.PaymentMethodType;

/**
 * Maps payment method types to switch case indexes.
 */
public final class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$com$quabevel$android$model$buycoin$PaymentMethodType = new int[PaymentMethodType.values().length];

    static {
        $SwitchMap$com$quabevel$android$model$buycoin$PaymentMethodType[PaymentMethodType.CREDIT_CARD.ordinal()] = 1;
        $SwitchMap$com$quabevel$android$model$buycoin$PaymentMethodType[PaymentMethodType.BALANCE.ordinal()] = 2;
    }
}
