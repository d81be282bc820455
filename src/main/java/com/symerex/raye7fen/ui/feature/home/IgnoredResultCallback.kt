/*
 * A Retrofit callback that ignores both success and failure, so its calls run without any reaction
 * from the caller.
 */
package com.symerex.raye7fen.ui.feature.home

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class IgnoredResultCallback : Callback<Void> {
    override fun onResponse(
        call: Call<Void>,
        response: Response<Void>
    ) {
        //NO-OP
    }

    override fun onFailure(
        call: Call<Void>,
        throwable: Throwable
    ) {
        //NO-OP
    }
}
