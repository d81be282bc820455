/*
 * Shows each message from toastLiveData as a long toast on the fragment's activity; a null message
 * throws.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import android.widget.Toast
import androidx.lifecycle.Observer

internal class ToastObserver(private val fragment: EvaluationFragment) : Observer<String> {
    override fun onChanged(message: String?) {
        Toast.makeText(fragment.activity, message!!, Toast.LENGTH_LONG).show()
    }
}
