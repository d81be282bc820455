/*
 * Gives Trip.TripPeriod.MORNING case number 1 by its ordinal, and every other TripPeriod constant
 * keeps the array default of 0.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers;

import com.symerex.raye7fen.model.schedule.Trip;

public final class MatchedPassengersSwitchMap {
    public static final int[] $SwitchMap$com$symerex$raye7fen$model$schedule$Trip$TripPeriod = new int[Trip.TripPeriod.values().length];

    static {
        $SwitchMap$com$symerex$raye7fen$model$schedule$Trip$TripPeriod[Trip.TripPeriod.MORNING.ordinal()] = 1;
    }
}
