/*
 * Creates the app's feature ViewModels, passing each one the same SharedPrefs and BackEndApi. A
 * ViewModelProvider hands in the requested class, and a chain of isAssignableFrom checks picks the
 * matching constructor. The first matching branch wins, so the order matters only if one listed
 * class extends another. The api defaults to a fresh Retrofit service built from WebServiceClient
 * whenever no api is supplied, for example in tests.
 */
package com.symerex.raye7fen.ui.feature.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.network.BackEndApi
import com.symerex.raye7fen.network.WebServiceClient
import com.symerex.raye7fen.ui.feature.home.HomeViewModel
import com.symerex.raye7fen.ui.feature.login.PhoneLoginViewModel
import com.symerex.raye7fen.ui.feature.matchedpassengers.MatchedPassengersViewModel
import com.symerex.raye7fen.ui.feature.profile.ProfileViewModel
import com.symerex.raye7fen.ui.feature.referfriends.ReferFriendsViewModel
import com.symerex.raye7fen.ui.feature.referral.ReferralViewModel
import com.symerex.raye7fen.ui.feature.sidemenu.SideMenuViewModel
import com.symerex.raye7fen.ui.feature.signup.SignupViewModel
import com.symerex.raye7fen.ui.feature.wallet.purchase.PurchaseViewModel
import com.symerex.raye7fen.ui.feature.wallet.redeem.RedeemViewModel
import com.symerex.raye7fen.ui.feature.wallet.WalletViewModel

class ViewModelFactory(private val sharedPrefs: SharedPrefs, private val api: BackEndApi = WebServiceClient.getClient().create(BackEndApi::class.java)) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom is true when modelClass is the candidate class or one of its supertypes.
     * Requesting HomeViewModel::class.java skips the first two branches and builds
     * HomeViewModel(sharedPrefs, api).
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(modelClass) {
        // The when yields a ViewModel, which is cast to T; the branch matched guarantees it is the
        // requested class.
        @Suppress("UNCHECKED_CAST")
        when {
            isAssignableFrom(PhoneLoginViewModel::class.java) -> PhoneLoginViewModel(sharedPrefs,api)
            isAssignableFrom(SignupViewModel::class.java) -> SignupViewModel(sharedPrefs, api)
            isAssignableFrom(HomeViewModel::class.java) -> HomeViewModel(sharedPrefs, api)
            isAssignableFrom(PurchaseViewModel::class.java) -> PurchaseViewModel(sharedPrefs, api)
            isAssignableFrom(MatchedPassengersViewModel::class.java) -> MatchedPassengersViewModel(sharedPrefs, api)
            isAssignableFrom(WalletViewModel::class.java) -> WalletViewModel(sharedPrefs, api)
            isAssignableFrom(ReferralViewModel::class.java) -> ReferralViewModel(sharedPrefs, api)
            isAssignableFrom(RedeemViewModel::class.java) -> RedeemViewModel(sharedPrefs, api)
            isAssignableFrom(ReferFriendsViewModel::class.java) -> ReferFriendsViewModel(sharedPrefs, api)
            isAssignableFrom(SideMenuViewModel::class.java) -> SideMenuViewModel(sharedPrefs, api)
            // Any class not listed here, such as CommunicationViewModel (built by its own
            // factory), falls through to the IllegalArgumentException.
            isAssignableFrom(ProfileViewModel::class.java) -> ProfileViewModel(sharedPrefs, api)
            else -> throw IllegalArgumentException("viewModel is not exist")
        } as T
    }
}
