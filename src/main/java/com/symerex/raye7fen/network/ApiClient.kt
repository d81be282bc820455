package com.symerex.raye7fen.network

import android.annotation.SuppressLint
import android.content.Context
import com.symerex.raye7fen.raye7Application.Invalidator
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend's Retrofit (also called WebServiceClient). Every request carries the session
 * headers stored at login (uid, client, access-token), and a 401 or 403 ends the session through
 * the invalidator that the application hands in with [init]. The base URL is the setting
 * R.string.api_base_url.
 */
@SuppressLint("StaticFieldLeak")
object ApiClient {
    private lateinit var context: Context
    private lateinit var invalidator: Invalidator
    private var retrofit: Retrofit? = null

    @JvmStatic
    fun init(context: Context, invalidator: Invalidator) {
        this.context = context.applicationContext
        this.invalidator = invalidator
        retrofit = null
    }

    @JvmStatic
    fun createApiRetrofit(): Retrofit = retrofit ?: build().also { retrofit = it }

    @JvmStatic
    fun getClient(): Retrofit = createApiRetrofit()

    private fun build(): Retrofit {
        val prefs = AppPreferences.getInstance(context)
        val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder()
                            .header("uid", prefs.uid)
                            .header("client", prefs.clientId)
                            .header("access-token", prefs.accessToken)
                            .build())
                }
                .addInterceptor(SessionInterceptor(invalidator))
                .build()
        return Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }
}
