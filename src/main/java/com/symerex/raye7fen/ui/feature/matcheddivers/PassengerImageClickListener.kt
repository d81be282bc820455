/*
 * Shows a pop-up image of the driver at the captured position; the adapter's context must be an
 * AppCompatActivity or the cast throws.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.symerex.raye7fen.common.showPopUpImage

class PassengerImageClickListener(private val adapter: MatchedDriversAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        showPopUpImage(adapter.data[position], (adapter.context as AppCompatActivity).supportFragmentManager, true)
    }
}
