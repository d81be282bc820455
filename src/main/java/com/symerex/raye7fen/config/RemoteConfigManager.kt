/*
 * Wraps the shared Firebase Remote Config instance for one activity and reads onboarding strings
 * from a JSON-valued config key. Building a manager sets defaults from an XML resource and starts
 * a fetch, and each value read starts another fetch. Fetched values become visible only after a
 * listener activates them. A read therefore returns what was active before its own fetch finished.
 */
package com.symerex.raye7fen.config

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.symerex.raye7fen.R
import org.json.JSONObject

class RemoteConfigManager (private val activity: Activity){

    companion object {
        private var instance: RemoteConfigManager? = null

        /**
         * The instance is rebuilt whenever a different activity is passed.
         */
        fun getOrCreate(activity: Activity) =
                if (instance != null && instance!!.activity === activity) instance!!
                else {
                    // A rebuilt manager runs the remoteConfig initializer again, so defaults are
                    // reapplied and a new fetch starts.
                    instance = RemoteConfigManager(activity)
                    instance!!
                }
    }

    /**
     * Passed to fetch as the cache expiration in seconds, so a fetch within 3000 s (50 minutes) of
     * the last one may be served from cache.
     */
    private val fetchInterval: Long = 3000

    private val settings = FirebaseRemoteConfigSettings.Builder()
            .build()

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        setConfigSettings(settings)
        setDefaults(R.xml.remote_config_default)

        // The listener is tied to the activity, so it is dropped if the activity stops before the
        // fetch completes.
        fetch(fetchInterval)
            .addOnCompleteListener(activity, ConfigFetchListener(this@RemoteConfigManager))

    }

    fun getOnBoardingValue(onBoardingKey: String): String{

        remoteConfig.fetch(fetchInterval)
            .addOnCompleteListener(activity, ConfigActivateListener(this@RemoteConfigManager))

        // Throws JSONException if the on_boarding value is not a JSON object or lacks the
        // requested key.
        return JSONObject(remoteConfig.getString("on_boarding")).getString(onBoardingKey)

    }

}
