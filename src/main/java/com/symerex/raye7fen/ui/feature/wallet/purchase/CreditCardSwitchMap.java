/*
 * Maps each PaymentMethodType, by its ordinal, to a case number: CREDIT_CARD to 1, CASH_COLLECTION
 * to 2, BANK_DEPOSIT to 3. PaymentMethodSwitchMap numbers the same constants in another order, so
 * the two tables are not interchangeable.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase;

import com.symerex.raye7fen.model.wallet.PaymentMethodType;

public final class CreditCardSwitchMap {
    public static final int[] $SwitchMap$com$symerex$raye7fen$model$wallet$PaymentMethodType = new int[PaymentMethodType.values().length];

    static {
        $SwitchMap$com$symerex$raye7fen$model$wallet$PaymentMethodType[PaymentMethodType.CREDIT_CARD.ordinal()] = 1;
        $SwitchMap$com$symerex$raye7fen$model$wallet$PaymentMethodType[PaymentMethodType.CASH_COLLECTION.ordinal()] = 2;
        $SwitchMap$com$symerex$raye7fen$model$wallet$PaymentMethodType[PaymentMethodType.BANK_DEPOSIT.ordinal()] = 3;
    }
}
