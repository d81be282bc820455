/*
 * Opens the matched drivers screen for a pending trip, passing the whole PickupDetails under the
 * "pickup" extra.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.app.Activity
import android.content.Intent
import android.view.View
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.ui.feature.matcheddivers.MatchedDriversActivity

internal class MatchedDriversClickListener(
    private val holder: PendingTripViewHolder,
    private val trip: PickupDetails
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent =
            Intent(holder.itemView.context, MatchedDriversActivity::class.java)
        intent.putExtra("pickup", trip)
        // The context must be an Activity, because the slide transition is applied through a cast
        // right after the screen starts; any other context throws ClassCastException.
        holder.itemView.context.startActivity(intent)
        (holder.itemView.context as Activity).overridePendingTransition(
            R.anim.anim_slide_in_right,
            R.anim.anim_slide_out_left
        )
    }
}
