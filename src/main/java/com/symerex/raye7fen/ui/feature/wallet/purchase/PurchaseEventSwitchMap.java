/*
 * Maps each PurchaseDialog.DialogType constant, by its ordinal, to a case number: CS_MSG to 1,
 * PURCHASE_DONE to 2, PURCHASE_FAILED to 3, CREDIT_CARD_CALL to 4. The array is sized from
 * values().length when the class initializes, and any constant without a line here reads 0.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase;

public final class PurchaseEventSwitchMap {
    public static final int[] $SwitchMap$com$symerex$raye7fen$ui$feature$wallet$purchase$PurchaseDialog$DialogType = new int[PurchaseDialog.DialogType.values().length];

    static {
        $SwitchMap$com$symerex$raye7fen$ui$feature$wallet$purchase$PurchaseDialog$DialogType[PurchaseDialog.DialogType.CS_MSG.ordinal()] = 1;
        $SwitchMap$com$symerex$raye7fen$ui$feature$wallet$purchase$PurchaseDialog$DialogType[PurchaseDialog.DialogType.PURCHASE_DONE.ordinal()] = 2;
        $SwitchMap$com$symerex$raye7fen$ui$feature$wallet$purchase$PurchaseDialog$DialogType[PurchaseDialog.DialogType.PURCHASE_FAILED.ordinal()] = 3;
        $SwitchMap$com$symerex$raye7fen$ui$feature$wallet$purchase$PurchaseDialog$DialogType[PurchaseDialog.DialogType.CREDIT_CARD_CALL.ordinal()] = 4;
    }
}
