/*
 * Click handler for the promo dialog's confirm button that reads the typed code, trims surrounding
 * spaces and asks the shared view model to apply it.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.wallet.PromoCode
import com.symerex.raye7fen.model.wallet.PromoCodeRequest

class ConfirmPromoClickListener(private val dialogFragment: PromoCodeDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // While the error line is visible, taps do nothing; PromoCodeTextWatcher hides it again on
        // the next edit.
        if (dialogFragment.requireView().findViewById<TextView>(R.id.error_tv).visibility != View.VISIBLE) {
            val code = dialogFragment.requireView().findViewById<AppCompatEditText>(R.id.promo_code_et).text?.trim()
                .toString()
            dialogFragment.viewModel.applyPromoCode(PromoCodeRequest(PromoCode(code)))
        }
    }
}
