/*
 * Shows a SeatsDialog built from the TripActionsDialog's context, callback and trip, then
 * dismisses the actions dialog. The trip must be non-null.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

internal class TripDetailsListener(private val tripOptions: TripActionsDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        SeatsDialog(
            tripOptions.context,
            tripOptions.callBack,
            tripOptions.trip!!
        ).show()
        tripOptions.dismiss()
    }
}
