/*
 * On any success value, opens HomeActivity and then closes the sheet; the emitted value itself is
 * not read.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import android.content.Intent
import androidx.lifecycle.Observer
import com.symerex.raye7fen.ui.feature.home.HomeActivity

class NavigateHomeObserver(private val sheet: FeedbackSheet) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        val intent= Intent(sheet.activity, HomeActivity::class.java)
        sheet.startActivity(intent)
        sheet.dismiss()
    }
}
