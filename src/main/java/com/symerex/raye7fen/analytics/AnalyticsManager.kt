/*
 * Sends user identity, user properties and events to two analytics clients, Segment and Firebase
 * Analytics. getInstance builds both clients from a Context on first use and keeps one shared
 * manager. The secondary constructor fills the lateinit client fields. Segment gets identify
 * traits and tracked events, Firebase gets user properties and logged events, and some methods
 * feed only one of the two.
 */
package com.symerex.raye7fen.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.symerex.raye7fen.model2.UserProfile
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits

class AnalyticsManager() {
    companion object {
        private var instance: AnalyticsManager? = null
        /**
         * Only the first call uses its context to build the clients; later calls return the stored
         * instance and ignore the context passed in.
         */
        fun getInstance(context: Context): AnalyticsManager {
            if (instance == null) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val analytics = Analytics.with(context)
                instance = AnalyticsManager(firebaseAnalytics, analytics)
            }
            return instance!!
        }
    }

    /**
     * Set only by the secondary constructor; reading either field before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var segmentAnalytics: Analytics

    constructor(
        firebaseAnalytics: FirebaseAnalytics,
        segmentAnalytics: Analytics
    ) : this() {
        this.firebaseAnalytics = firebaseAnalytics
        this.segmentAnalytics = segmentAnalytics
    }

    /**
     * The user id is both the Segment identity and a "user_id" trait, and "device" is always
     * "android".
     */
    fun identifyUser(user: UserProfile) {
        val traits = Traits()
        traits.putFirstName(user.firstName)
        traits.putPhone(user.phoneNumber)
        traits.putGender(user.gender)
        traits.put("commute_type", user.commuteType.toString())
        traits.put("mode", user.usageMode)
        traits.put("device", "android")
        traits.put("user_id", user.userId.toString())

        segmentAnalytics.identify(user.userId.toString(), traits, null)
    }

    fun setUserProperties(user: UserProfile) {
        firebaseAnalytics.setUserProperty("user_id", user.userId.toString())
        // First and last names are joined with one space, so "A" and "B" become "A B".
        firebaseAnalytics.setUserProperty("user_name", user.firstName + " " + user.lastName)
        firebaseAnalytics.setUserProperty("gender", user.gender)
        firebaseAnalytics.setUserProperty("commute_type", user.commuteType.toString())
        firebaseAnalytics.setUserProperty("mode", user.usageMode)
        firebaseAnalytics.setUserProperty("device", "android")
    }

    fun logTripPoints(tripId: Int, totalPoints: Int, drivenPoints: Int) {

        val properties = Traits()
        properties.put("total_points", totalPoints)
        properties.put("driven_points", drivenPoints)

        // Identifies with traits only and no user id, so the points attach to whatever identity
        // Segment currently holds.
        segmentAnalytics.identify(properties)

        // Firebase analytics code:
        firebaseAnalytics.setUserProperty("total_points", totalPoints.toString())
        firebaseAnalytics.setUserProperty("driven_points", drivenPoints.toString())
    }

    /**
     * Goes to both clients; the null Bundle logs the Firebase event with no parameters.
     */
    fun logEvent(eventName: String) {
        segmentAnalytics.track(eventName)
        firebaseAnalytics.logEvent(eventName, null as Bundle?)
    }

    fun logEventWithProperties(eventName: String, properties: Properties) {
        // Only the Segment client receives this event.
        segmentAnalytics.track(eventName, properties)
    }

    /**
     * Firebase only; if a key repeats, the later pair overwrites the earlier one in the Bundle, so
     * ("a","1"),("a","2") logs a=2.
     */
    fun logEventWithParams(eventName: String, vararg params: Pair<String, String>) {
        val outParams = Bundle()
        for(param in params) {
            outParams.putString(param.first, param.second)
        }
        firebaseAnalytics.logEvent(eventName, outParams)
    }
}
