/*
 * Shows group2 when the view model emits true and removes it from the layout when false. It starts
 * hidden, and the yes button reveals it.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

class GroupVisibilityObserver(private val sheet: FeedbackSheet) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        if (it!!){
            sheet.requireView().findViewById<Group>(R.id.group2).visibility = View.VISIBLE
        }else{
            sheet.requireView().findViewById<Group>(R.id.group2).visibility = View.GONE
        }
    }

}
