package com.symerex.raye7fen.network

import android.content.Context
import android.widget.Toast
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.handleError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A callback that shows the backend's error message, or a general one when the call fails. */
open class ErrorHandlingCallback<T>(private val context: Context) : Callback<T> {
    override fun onResponse(call: Call<T>?, response: Response<T>?) {
        if (response != null && !response.isSuccessful)
            Toast.makeText(context, response.handleError().message, Toast.LENGTH_LONG).show()
    }

    override fun onFailure(call: Call<T>?, t: Throwable?) {
        Toast.makeText(context, R.string.error_general, Toast.LENGTH_LONG).show()
    }
}
