/*
 * Forwards fused-location broadcasts to LocationUpdatesIntentService. Only intents carrying the
 * process-updates action are passed on, with all their extras (which hold the location result)
 * copied onto a service intent that is enqueued as background work.
 */
package com.symerex.raye7fen.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            if (LocationUpdatesIntentService.ACTION_PROCESS_UPDATES == action) {

                val serviceIntent = Intent(context, LocationUpdatesIntentService::class.java)
                serviceIntent.action = LocationUpdatesIntentService.ACTION_PROCESS_UPDATES
                serviceIntent.putExtras(intent)
                LocationUpdatesIntentService.enqueue(context, serviceIntent)

            }
        }
    }

}
