/*
 * Activates the manager's fetched remote config values once a fetch task succeeds; a failed fetch
 * leaves the active values unchanged.
 */
package com.symerex.raye7fen.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ConfigActivateListener(private val manager: RemoteConfigManager)
    : OnCompleteListener<Void>{

    override fun onComplete(task: Task<Void>) {

        if (task.isSuccessful)
            manager.remoteConfig.activate()

    }
}
