package com.symerex.raye7fen.ui.feature.firstmanonthemoon

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

/**
 * Hands the device's push token to the server once Firebase has it. Without a token the loading
 * ends and the error is posted.
 */
internal class TokenCompleteListener(private val viewModel: FirstManOnTheMoonViewModel) : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        val token = if (task.isSuccessful) task.result?.token else null
        if (token != null) {
            FirstManOnTheMoonViewModel.sendPushTokenFor(viewModel, token)
        } else {
            viewModel.tokenLoading.value = false
            viewModel.errorSignal.value = task.exception ?: IllegalStateException("No push token")
        }
    }
}
