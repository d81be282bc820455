/*
 * Walks the list of users to evaluate by index. showNextUser publishes the user at currentIndex,
 * or sets finished once the list is used up. submitComment posts the current choice and comment
 * for that user, and SubmitCallback advances the index on success.
 */
package com.symerex.raye7fen.ui.feature.home.evaluation

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.evaluation.Evaluation
import com.symerex.raye7fen.evaluation.EvaluationChoice
import com.symerex.raye7fen.evaluation.EvaluationUser
import com.symerex.raye7fen.network.BackEndApi
import java.util.Locale

class EvaluationViewModel(
    private val sharedPrefs: SharedPrefs,
    private val api: BackEndApi,
    private val users: List<EvaluationUser>
) : ViewModel() {
    val loadingLiveData = SingleLiveEvent<Boolean>()
    val errorLiveData = SingleLiveEvent<Throwable>()
    val toastLiveData = SingleLiveEvent<String>()

    val choiceLiveData = SingleLiveEvent<EvaluationChoice>()
    /**
     * Equals users.size once every user is done; submitComment must not run then, because
     * users[currentIndex] would throw.
     */
    var currentIndex = 0
    val finishedLiveData = SingleLiveEvent<Boolean>()
    val currentUserLiveData = SingleLiveEvent<EvaluationUser>()
    init {
        finishedLiveData.value = false
        showNextUser()
    }

    fun showNextUser() {
        if (currentIndex < users.size) {
            currentUserLiveData.value = users[currentIndex]
            // Each new user starts at SKIP, which ChoiceObserver shows as no button selected.
            choiceLiveData.value = EvaluationChoice.SKIP
        } else {
            finishedLiveData.value = true
        }
    }

    fun submitChoice(choice: EvaluationChoice) {
        choiceLiveData.value = choice
    }

    fun submitComment(comment: String) {
        loadingLiveData.value = true
        val user = users[currentIndex]
        // The choice is non-null here because showNextUser set it; its toString is lowercased with
        // Locale.ROOT, so the result does not depend on the device language.
        api.evaluateUser(
            user.type,
            user.typeId,
            user.reqId,
            Evaluation(
                choiceLiveData.value!!.toString().toLowerCase(Locale.ROOT),
                comment
            )
        ).enqueue(SubmitCallback(this))

    }
}
