/*
 * Orders values, cast to Calendar, by their millisecond time; compareValues puts a null before any
 * non-null value.
 */
package com.symerex.raye7fen.ui.feature.home

import java.util.Calendar
import java.util.Comparator

internal class CalendarComparator<T : Any?> : Comparator<T> {
    override fun compare(
        o1: T,
        o2: T
    ): Int {
        return compareValues(
            (o1 as Calendar?)?.timeInMillis,
            (o2 as Calendar?)?.timeInMillis
        )
    }

}
