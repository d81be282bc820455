package com.symerex.raye7fen.ui.feature.matchedpassengers

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model2.RideMatch
import e.e.b.P

internal class SelectionObserver(private val mActivity: MatchedPassengersActivity) :
        Observer<Pair<List<RideMatch>, ArrayList<P>>>
{
    override fun onChanged(selection: Pair<List<RideMatch>, ArrayList<P>>)
    {
        // first holds the selected rows plus the current row. second is the shared list the view
        // model has just cleared.
        mActivity.addMapMarkers(selection.first, selection.second)
    }
}
