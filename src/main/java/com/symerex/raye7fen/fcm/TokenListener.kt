/*
 * Receives the Firebase Instance ID task and, on success, passes the token to the service for
 * sending to the backend.
 */
package com.symerex.raye7fen.fcm

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

class TokenListener(private val service: CheckFCMService) : OnCompleteListener<InstanceIdResult> {

    override fun onComplete(task: Task<InstanceIdResult>) {
        // A failed task sends nothing and leaves TOKEN_SEND unset, so a later run of the service
        // asks again.
        if (!task.isSuccessful)
            return

        val token = task.result!!.token
        CheckFCMService.onTokenReceived(service, token)
    }
}
