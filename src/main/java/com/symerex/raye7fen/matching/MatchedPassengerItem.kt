/*
 * One list row: its type, and a RideMatch that may be null.
 */
package com.symerex.raye7fen.matching

import com.symerex.raye7fen.model2.RideMatch

data class MatchedPassengerItem(val type : PassengerItemType,
                                val passenger : RideMatch?)
