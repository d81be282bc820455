/*
 * Lists the four kinds of edit an EditTripPickup carries in editType.
 */
package com.symerex.raye7fen.edit

enum class EditType {
    PICKUP, TRIP, UPDATE_TRIP, UPDATE_PICKUP
}
