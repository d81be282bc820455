/*
 * Dialog where the user enters a promo code; it shares WalletViewModel with its host activity,
 * submits the code through ConfirmPromoClickListener and reacts to three view model streams. A
 * successful apply closes it through PromoMessageObserver, while invalid-code text and resource
 * errors appear inline through setErrorText. The error line also gates submission: while it is
 * visible, confirm does nothing until an edit hides it.
 */
package com.symerex.raye7fen.ui.feature.wallet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.symerex.raye7fen.R

class PromoCodeDialogFragment : DialogFragment() {

    lateinit var viewModel: WalletViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_promo_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the lateinit viewModel must be set before the observers attach, and every
        // step here relies on the view already being inflated.
        configureDialog()
        setupViewModel()
        observeViewModel()
        setupViews()
    }

    private fun configureDialog() {
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The back key still closes the dialog, but a tap outside it does not.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(true)
    }

    private fun setupViewModel() {
        // Scoped to the host activity, so the provider returns the WalletViewModel instance that
        // WalletActivity already built with its factory.
        viewModel = ViewModelProviders.of(activity!!).get(WalletViewModel::class.java)
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(this, PromoMessageObserver(this))
        viewModel.toastMessage.observe(this, PromoErrorTextObserver(this))
        viewModel.errorResId.observe(this, PromoErrorResObserver(this))
    }

    private fun setupViews() {
        val root = requireView()
        root.findViewById<AppCompatEditText>(R.id.promo_code_et).addTextChangedListener(PromoCodeTextWatcher(this))
        root.findViewById<Button>(R.id.confirm_btn).setOnClickListener(ConfirmPromoClickListener(this))
        root.findViewById<Button>(R.id.cancel_btn).setOnClickListener(CancelPromoClickListener(this))
    }

    /**
     * Shared by both error observers; making the line visible also makes ConfirmPromoClickListener
     * ignore taps until the text changes.
     */
    internal fun setErrorText(text: String?) {
        val errorView = requireView().findViewById<TextView>(R.id.error_tv)
        errorView.text = text
        errorView.visibility = View.VISIBLE
    }
}
