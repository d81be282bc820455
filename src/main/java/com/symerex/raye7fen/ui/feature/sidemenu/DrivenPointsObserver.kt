package com.symerex.raye7fen.ui.feature.sidemenu

import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

/**
 * Ignores a null count; a non-null count is shown as plain digits: for example, 120 becomes "120".
 */
internal class DrivenPointsObserver(private val activity: SideMenuActivity) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        val driverPointsTextView = activity.findViewById<TextView>(R.id.driven_points_tv)
        if (integer == null) return
        driverPointsTextView.text = integer.toString()
    }

}
