/*
 * Handles the community list response that checks whether the user's work email subscription was
 * approved. On success it looks for the subscription whose id matches communityId. If that
 * subscription is found and approved, it clears refreshing and marks the stored user as verified.
 * Otherwise it posts a not-verified string resource to count.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.community.CommunitiesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunityCallback(private val viewModel: HomeViewModel, private val communityId: Int) : Callback<CommunitiesResponse> {
    override fun onFailure(call: Call<CommunitiesResponse?>?, t: Throwable?) {
        viewModel.loading.value = false
        viewModel.error.value = t
    }

    override fun onResponse(call: Call<CommunitiesResponse?>?, response: Response<CommunitiesResponse?>?) {
        viewModel.loading.value = false
        if (response!!.isSuccessful) {
            // A null body or communities list throws here because of the !! after the filter.
            val community = response.body()?.communities?.filter { it.subscription.id == communityId }!!
            if (community.isNotEmpty()) {
                if (community[0]!!.subscription.isApproved) {
                    viewModel.hideRefreshing()
                    val user = viewModel.sharedPrefs.currentUser
                    user.isHasVerifiedWorkEmail = true
                    viewModel.sharedPrefs.currentUser = user
                    return
                }
            }
            // Reached when there is no match or the match is not approved, since the approved
            // branch returns early.
            viewModel.count.value = R.string.email_not_verified_yet
        } else {
            viewModel.messageText.value = response.handleError().errorMessage
        }
    }

}
