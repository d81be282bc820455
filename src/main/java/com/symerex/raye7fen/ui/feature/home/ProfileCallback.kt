/*
 * Posts a successful evaluation body to result. Error responses and network failures are ignored,
 * and unlike the other callbacks here it never touches loading.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.evaluation.EvaluationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileCallback(private val viewModel: HomeViewModel) : Callback<EvaluationResponse> {
    override fun onResponse(call: Call<EvaluationResponse?>, response: Response<EvaluationResponse?>) {
        if (response.isSuccessful)
            viewModel.result.value = response.body()
    }

    override fun onFailure(call: Call<EvaluationResponse?>, t: Throwable) {}
}
