/*
 * Dismisses the fragment once every user has been handled; the false value set in init does
 * nothing.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import androidx.lifecycle.Observer

internal class FinishedObserver(private val fragment: EvaluationFragment) : Observer<Boolean> {
    override fun onChanged(finished: Boolean?) {
        if (finished!!) {
            fragment.dismiss()
        }
    }
}
