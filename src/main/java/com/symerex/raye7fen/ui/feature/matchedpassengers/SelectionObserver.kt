/*
 * Passes each selection to the activity to place map markers. The rides go first and the Picasso
 * Target list goes second.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model2.RideMatch
import com.squareup.picasso.Target

internal class SelectionObserver(private val mActivity: MatchedPassengersActivity) :
        Observer<Pair<List<RideMatch>, ArrayList<Target>>>
{
    override fun onChanged(selection: Pair<List<RideMatch>, ArrayList<Target>>)
    {
        mActivity.addMapMarkers(selection.first, selection.second)
    }
}
