/*
 * Card kinds: morning, evening, additional trips of each, and headers.
 */
package com.symerex.raye7fen.model

enum class CardType {
    MORNING, EVENING, ANOTHER_MORNING_TRIP, ANOTHER_EVENING_TRIP, HEADER
}
