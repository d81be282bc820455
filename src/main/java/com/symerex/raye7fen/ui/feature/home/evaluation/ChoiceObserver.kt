/*
 * Mirrors the view model's current choice onto the three choice buttons: all are cleared first,
 * then the button matching the choice is selected and btn_send is enabled.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import androidx.lifecycle.Observer
import com.symerex.raye7fen.evaluation.EvaluationChoice
import kotlinx.android.synthetic.main.fragment_evaluation.*

internal class ChoiceObserver(private val fragment: EvaluationFragment) : Observer<EvaluationChoice> {
    override fun onChanged(choice: EvaluationChoice?) {
        fragment.clearChoiceButtons()
        // SKIP, which showNextUser sets for each new user, and any other value fall to else,
        // leaving every button unselected and btn_send untouched; a null value throws at the !!.
        when (choice!!) {
            EvaluationChoice.SURE -> {
                fragment.sure_btn.isSelected = true
                fragment.btn_send.isEnabled = true
            }
            EvaluationChoice.MAYBE -> {
                fragment.maybe_btn.isSelected = true
                fragment.btn_send.isEnabled = true
            }
            EvaluationChoice.NOT_REALLY -> {
                fragment.not_really_btn.isSelected = true
                fragment.btn_send.isEnabled = true
            }
            else -> {}
        }
    }
}
