/*
 * Opens a pop-up image for the passenger at the bound position, and expects the adapter's context
 * to be an AppCompatActivity whose fragment manager hosts the pop-up.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import com.symerex.raye7fen.common.showPopUpImage

class AvatarClickListener(
    private val adapter: PassengersAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val user = adapter.data[position].passenger!!
        val activity = adapter.context as AppCompatActivity
        showPopUpImage(
            user,
            activity.supportFragmentManager, true
        )
    }
}
