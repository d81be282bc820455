/*
 * Builds a Retrofit with Gson conversion from a stored application context; init must run before
 * createMapsRetrofit, and each call builds a new instance.
 */
package com.symerex.raye7fen.network

import android.annotation.SuppressLint
import android.content.Context
import com.symerex.raye7fen.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The Distance Matrix service's Retrofit; its base URL is the setting R.string.maps_api_url. */
@SuppressLint("StaticFieldLeak")
object MapsApiClient {
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * This throws UninitializedPropertyAccessException if init has not run, because context is
     * lateinit.
     */
    @JvmStatic
    fun createMapsRetrofit(): Retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.maps_api_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
