/*
 * Takes the completed instance ID task and passes its token to the settings view model, restarting
 * the session instead when the task failed.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

internal class FcmTokenListener(private val activity: GeneralSettingsActivity) :
    OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            GeneralSettingsActivity.restartSession(activity); return
        }
        // A successful task with a null result throws on this non-null assertion.
        val instanceIdResult = task.result!!
        val token = instanceIdResult.token
        activity.viewModel.updateToken(token)
    }
}
