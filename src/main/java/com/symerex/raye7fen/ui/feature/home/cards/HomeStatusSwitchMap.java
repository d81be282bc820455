/*
 * Maps each DayStatus constant, by its ordinal, to a fixed case number: MATCHED to 1, ON to 2, OFF
 * to 3. Any constant not set here reads 0, the int array default.
 */
package com.symerex.raye7fen.ui.feature.home.cards;

import com.symerex.raye7fen.model.request.DayStatus;

public final class HomeStatusSwitchMap {
    public static final int[] $SwitchMap$com$symerex$raye7fen$model$request$DayStatus = new int[DayStatus.values().length];

    static {
        $SwitchMap$com$symerex$raye7fen$model$request$DayStatus[DayStatus.MATCHED.ordinal()] = 1;
        $SwitchMap$com$symerex$raye7fen$model$request$DayStatus[DayStatus.ON.ordinal()] = 2;
        $SwitchMap$com$symerex$raye7fen$model$request$DayStatus[DayStatus.OFF.ordinal()] = 3;
    }
}
