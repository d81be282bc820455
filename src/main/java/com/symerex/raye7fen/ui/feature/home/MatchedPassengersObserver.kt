/*
 * Each time a TripResponse is emitted, opens MatchedPassengersActivity from DriverHomeFragment and
 * passes its trip under the "trip" extra; the extra is null when the result is null.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.Intent
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.schedule.TripResponse
import com.symerex.raye7fen.ui.feature.matchedpassengers.MatchedPassengersActivity

class MatchedPassengersObserver (private val fragment: DriverHomeFragment): Observer<TripResponse> {
    override fun onChanged(result: TripResponse?) {
        val intent = Intent(fragment.activity, MatchedPassengersActivity::class.java)
        intent.putExtra("trip", result?.trip)
        fragment.startActivity(intent)
        // The transition override comes after startActivity so that it applies to this launch, and
        // it needs the fragment to be attached to an activity.
        fragment.activity!!.overridePendingTransition(R.anim.slide_in_up, R.anim.hold)
    }
}
