package com.symerex.raye7fen.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.symerex.raye7fen.model2.UserProfile
import e.d.a.T
import e.d.a.ca
import e.d.a.n_2

/**
 * The first call's context creates both clients; later calls return that same instance and ignore
 * their context.
 */
class AnalyticsManager() {
    companion object {
        private var instance: AnalyticsManager? = null
        fun getInstance(context: Context): AnalyticsManager {
            if (instance == null) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val analytics = n_2.b(context)
                instance = AnalyticsManager(firebaseAnalytics, analytics)
            }
            return instance!!
        }
    }

    /**
     * Only the secondary constructor sets these, so an instance built with the no-arg constructor
     * throws on first use.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var segmentAnalytics: n_2

    constructor(
        firebaseAnalytics: FirebaseAnalytics,
        segmentAnalytics: n_2
    ) : this() {
        this.firebaseAnalytics = firebaseAnalytics
        this.segmentAnalytics = segmentAnalytics
    }

    fun identifyUser(user: UserProfile) {
        val traits = ca()
        traits.d(user.firstName)
        traits.e(user.phoneNumber)
        traits.c(user.gender)
        traits.put("commute_type", user.commuteType.toString())
        traits.put("mode", user.usageMode)
        traits.put("device", "android")
        traits.put("user_id", user.userId.toString())

        // The user id is sent as text, the same form used by setUserProperties.
        segmentAnalytics.a(user.userId.toString(), traits, null)
    }

    fun setUserProperties(user: UserProfile) {
        firebaseAnalytics.a("user_id", user.userId.toString())
        firebaseAnalytics.a("user_name", user.firstName + " " + user.lastName)
        firebaseAnalytics.a("gender", user.gender)
        firebaseAnalytics.a("commute_type", user.commuteType.toString())
        firebaseAnalytics.a("mode", user.usageMode)
        firebaseAnalytics.a("device", "android")
    }

    fun logTripPoints(tripId: Int, totalPoints: Int, drivenPoints: Int) {

        val properties = ca()
        properties.put("total_points", totalPoints)
        properties.put("driven_points", drivenPoints)

        segmentAnalytics.a(tripId.toString(), properties,
            null)

        // Firebase analytics code:
        firebaseAnalytics.a("total_points", totalPoints.toString())
        firebaseAnalytics.a("driven_points", drivenPoints.toString())
    }

    fun logEvent(eventName: String) {
        segmentAnalytics.b(eventName)
        // The cast gives the null a type so overload resolution can pick the Bundle parameter.
        firebaseAnalytics.a(eventName, null as Bundle?)
    }

    fun logEventWithProperties(eventName: String, properties: T) {
        // Only the n_2 client receives this event.
        segmentAnalytics.a(eventName, properties)
    }

    /**
     * Only Firebase receives this. A repeated key keeps its last value, since putString
     * overwrites.
     */
    fun logEventWithParams(eventName: String, vararg params: Pair<String, String>) {
        val outParams = Bundle()
        for(param in params) {
            outParams.putString(param.first, param.second)
        }
        firebaseAnalytics.a(eventName, outParams)
    }
}
