/*
 * Maps each TripMode constant, by its ordinal, to a case number: DRIVER_ONLY to 1, PASSENGER_ONLY
 * to 2, BOTH to 3. Any constant not listed reads the default 0.
 */
package com.symerex.raye7fen.ui.feature.profile;

import com.symerex.raye7fen.model2.TripMode;

public final class ProfileRoleSwitchMap {
    public static final int[] $SwitchMap$com$symerex$raye7fen$model$user$TripMode = new int[TripMode.values().length];

    static {
        $SwitchMap$com$symerex$raye7fen$model$user$TripMode[TripMode.DRIVER_ONLY.ordinal()] = 1;
        $SwitchMap$com$symerex$raye7fen$model$user$TripMode[TripMode.PASSENGER_ONLY.ordinal()] = 2;
        $SwitchMap$com$symerex$raye7fen$model$user$TripMode[TripMode.BOTH.ordinal()] = 3;
    }
}
