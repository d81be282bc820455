/*
 * Orders objects cast to Calendar by epoch milliseconds; null values sort before non-null ones.
 */
package com.symerex.raye7fen.ui.feature.home

import java.util.Calendar
import kotlin.comparisons.compareValues

class CalendarTimeComparator<T> : Comparator<T> {
    override fun compare(obj1: T, obj2: T): Int {
        return compareValues((obj1 as Calendar?)?.timeInMillis, (obj2 as Calendar?)?.timeInMillis)
    }
}
