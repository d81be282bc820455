/*
 * Row kinds for a MatchedPassengerItem: a passenger or a more-items row.
 */
package com.symerex.raye7fen.matching

enum class PassengerItemType {
    PASSENGER,
    LOAD_MORE,
    SHOW_MORE
}
