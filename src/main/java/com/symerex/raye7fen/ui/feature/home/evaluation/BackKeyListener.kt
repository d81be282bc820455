package com.symerex.raye7fen.ui.feature.home.evaluation

import android.content.DialogInterface
import android.view.KeyEvent

// Forwards the back key of the bottom sheet dialog to the hosting activity.
internal class BackKeyListener(private val fragment: EvaluationFragment) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_UP is handled, so one press fires once. Returning true stops the dialog's
        // own back handling. Other keys fall through.
        if (event!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.activity!!.onBackPressed()
            return true
        }
        return false
    }
}
