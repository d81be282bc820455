/*
 * Maps PaymentMethodType ordinals to case numbers: CASH_COLLECTION to 1, CREDIT_CARD to 2,
 * BANK_DEPOSIT to 3. Unlike CreditCardSwitchMap, it puts cash first, and unlisted constants read
 * the default 0.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase;

import com.symerex.raye7fen.model.wallet.PaymentMethodType;

public final class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$com$symerex$raye7fen$model$wallet$PaymentMethodType = new int[PaymentMethodType.values().length];

    static {
        $SwitchMap$com$symerex$raye7fen$model$wallet$PaymentMethodType[PaymentMethodType.CASH_COLLECTION.ordinal()] = 1;
        $SwitchMap$com$symerex$raye7fen$model$wallet$PaymentMethodType[PaymentMethodType.CREDIT_CARD.ordinal()] = 2;
        $SwitchMap$com$symerex$raye7fen$model$wallet$PaymentMethodType[PaymentMethodType.BANK_DEPOSIT.ordinal()] = 3;
    }
}
