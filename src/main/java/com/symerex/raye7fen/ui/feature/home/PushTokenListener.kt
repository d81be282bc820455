/*
 * Takes the Firebase instance-id result and passes the stored user id and the token to the view
 * model's verifyToken. A failed task sends an empty token instead.
 */
package com.symerex.raye7fen.ui.feature.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

class PushTokenListener(private val activity: HomeActivity): OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            activity.viewModel.verifyToken(activity.sharedPrefs.user.userId, "")
            return
        }
        // A successful task with no result throws here, since the result is force-unwrapped.
        val token = task.result!!.token
        activity.viewModel.verifyToken(activity.sharedPrefs.user.userId, token)
    }
}
