/*
 * Holds the state of the cancel-with-feedback sheet and sends the cancellation. init picks the
 * role from tripId and sets a warning title from the names of those waiting. Text changes toggle
 * sendEnabled, and submitFeedback posts the stored text to the trip or pickup endpoint. The
 * callback for that request reports progress, errors, toasts and success through the events below.
 */
package com.symerex.raye7fen.ui.feature.home.dialog

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.feedback.Feedback
import com.symerex.raye7fen.network.ApiService
import com.symerex.raye7fen.ui.feature.home.dialog.FeedbackSheet.RideRole

class FeedbackViewModel(
    val sharedPrefs: AppPreferences,
    private val api: ApiService,
    val pickupId: Int,
    val tripId: Int,
    private val names: List<String>
) :
    ViewModel() {

    /**
     * Set only by init(); submitFeedback and warnBeforeCancel would throw if either ran before it.
     */
    lateinit var type: RideRole


    val progress = SingleLiveEvent<Boolean>()

    val error = SingleLiveEvent<Throwable>()

    val title = SingleLiveEvent<String>()

    val groupVisible = SingleLiveEvent<Boolean>()

    val sendEnabled = SingleLiveEvent<Boolean>()

    val feedbackText = SingleLiveEvent<String>()

    val toast = SingleLiveEvent<String>()

    val success = SingleLiveEvent<Boolean>()

    init {
        sendEnabled.value = false
        groupVisible.value = false
    }

    /**
     * Enables the send button when the trimmed text is not empty
     */
    fun onFeedbackTextChanged(s: CharSequence) {
        sendEnabled.value = s.trim().isNotEmpty()
    }

    fun submitFeedback() {

        // The !! on feedbackText relies on send being enabled only after text was typed, by which
        // point afterTextChanged has stored it.
        when (type) {
            RideRole.DRIVER -> {
                progress.value = true
                api.cancelTripWithBody(tripId, Feedback(feedbackText.value!!)).enqueue(
                    DriverCallback(this)
                )
            }
            RideRole.PASSENGER -> {
                progress.value = true
                api.cancelPickup(pickupId, Feedback(feedbackText.value!!)).enqueue(
                    PassengerCallback(this)
                )
            }
        }
    }

    private fun warnBeforeCancel() {
        when (type) {
            RideRole.DRIVER -> {
                // Example: ["A"] gives the single-name warning, while ["A","B"] names only A plus
                // other passengers; an empty list leaves the title unset.
                if (names.size == 1) {
                    title.value =
                        "${names[0]} has already joined and is waiting, are you sure you want to cancel?"
                } else if (names.isNotEmpty()) {
                    title.value =
                        "${names[0]} and other passengers have already joined and is waiting, are you sure you want to cancel?"
                }
            }
            RideRole.PASSENGER -> {
                if (names.isNotEmpty()) {
                    title.value =
                        "${names[0]} has already approved and is ready to pick you up, are you sure you want to cancel?"
                }
            }
        }
    }

    fun init(){
        // A tripId of -1, which is the sheet's default when none is passed, means passenger; any
        // other value means driver.
        type = if (tripId == -1) RideRole.PASSENGER else RideRole.DRIVER
        warnBeforeCancel()
    }

}
