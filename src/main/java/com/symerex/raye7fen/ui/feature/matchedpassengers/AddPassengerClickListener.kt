/*
 * Forwards the passenger at the bound adapter position, and that position, to the listener's add
 * callback.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.view.View

class AddPassengerClickListener(
    private val adapter: PassengersAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val user = adapter.data[position].passenger!!
        adapter.listener.onAddPassenger(user, position)
    }
}
