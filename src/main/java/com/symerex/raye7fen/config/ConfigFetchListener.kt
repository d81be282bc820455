/*
 * Attached to the fetch started when the manager is built; a successful fetch is activated at
 * once, and a failed one changes nothing.
 */
package com.symerex.raye7fen.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ConfigFetchListener(private val manager: RemoteConfigManager)
    : OnCompleteListener<Void>{

    override fun onComplete(task: Task<Void>) {

        if (task.isSuccessful)
            manager.remoteConfig.activate()

    }
}
