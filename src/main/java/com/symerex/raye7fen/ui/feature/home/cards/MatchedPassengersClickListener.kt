/*
 * Opens MatchedPassengersActivity for a trip with a slide-in-up animation. TripViewHolder attaches
 * this listener to the add-passengers button.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.app.Activity
import android.content.Intent
import android.view.View
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.matchedpassengers.MatchedPassengersActivity

internal class MatchedPassengersClickListener(
    private val holder: TripViewHolder,
    private val trip: Trip
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(holder.itemView.context, MatchedPassengersActivity::class.java)
        // The trip is stored under the literal key "trip", so the activity must read that same
        // key.
        intent.putExtra("trip", trip)
        holder.itemView.context.startActivity(intent)
        (holder.itemView.context as Activity).overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.hold
        )
    }
}
