/*
 * Retrofit callback for Void calls that does nothing on success or failure, for fire-and-forget
 * requests.
 */
package com.symerex.raye7fen.location

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SilentVoidCallback : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        //do nothing here
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        // failures are ignored
    }
}
