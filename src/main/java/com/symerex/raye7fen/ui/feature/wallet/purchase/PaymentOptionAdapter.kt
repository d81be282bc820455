/*
 * Shows payment options as a single-choice list. Both the row and its radio button call selectItem
 * with the bound position. selectItem clears the previous option's isSelected flag and sets the
 * new one on the shared PaymentOption objects. It then reports the id and method to the listener
 * and redraws every row. The selection therefore lives in two places: the items' isSelected flags
 * and selectedIndex.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.wallet.PaymentMethodType
import com.symerex.raye7fen.model.wallet.PaymentOption
import kotlinx.android.synthetic.main.payment_option_item.view.*

class PaymentOptionAdapter(
    private val list: List<PaymentOption>,
    private val listener: OptionSelectionListener
) : RecyclerView.Adapter<PaymentOptionAdapter.PaymentOptionViewHolder>() {

    // -1 means this adapter has not selected anything yet, so the first selectItem has nothing to
    // clear. An option that already arrived with isSelected true is not cleared by that first
    // call.
    private var selectedIndex = -1

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        val paymentPackage = list[position]
        holder.bind(paymentPackage)
        // Listeners are created again on every bind because a recycled holder may now show a
        // different position. Each listener keeps the position it was given until the next bind.
        holder.item.setOnClickListener(ItemClickListener(this, position))
        holder.item.radio_btn.setOnClickListener(RadioClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_option_item, parent, false)
        return PaymentOptionViewHolder(view, listener)
    }

    // Example: with option 0 selected, tapping row 2 clears list[0], marks list[2], reports it,
    // and sets selectedIndex to 2. Tapping the same row again re-marks it and reports it again. An
    // option with a null method is still marked selected, but the listener is not called.
    fun selectItem(position: Int) {
        if (selectedIndex != -1) {
            list[selectedIndex].isSelected = false
        }
        list[position].isSelected = true
        list[position].method?.let { listener.onOptionSelected(list[position].id, it) }
        selectedIndex = position
        // A full refresh rebinds both the old and the new selected rows, so bind repaints their
        // radio state and background.
        notifyDataSetChanged()
    }

    class PaymentOptionViewHolder(val item: View, private val listener: OptionSelectionListener)
        : RecyclerView.ViewHolder(item), PurchaseMarker {

        fun bind(paymentOption: PaymentOption) {

            // Reset on every bind because holders are recycled. A method outside the three
            // branches clears the text and icon.
            item.options_lv.visibility = View.GONE

            //credit card
            if (paymentOption.method == PaymentMethodType.CREDIT_CARD) {
                item.option_tv.setText(R.string.option_credit)
                item.option_iv.setImageResource(R.drawable.ic_card)
            }
            //cash collection
            else if (paymentOption.method == PaymentMethodType.CASH_COLLECTION) {
                item.option_tv.setText(R.string.option_cash)
                item.option_iv.setImageResource(R.drawable.ic_cash3)
            }
            //bank deposit
            else if (paymentOption.method == PaymentMethodType.BANK_DEPOSIT) {
                item.option_tv.setText(R.string.option_bank)
                item.option_iv.setImageResource(R.drawable.ic_bank)
            }
            else {
                item.option_tv.text = null
                item.option_iv.setImageDrawable(null)
            }

            // The radio state and background are set on every bind from isSelected, so a recycled
            // view does not keep another row's look.
            item.radio_btn.isChecked = paymentOption.isSelected
            if (paymentOption.isSelected) {
                item.setBackgroundResource(R.drawable.shape_bg_select)
            }
            else {
                item.setBackgroundResource(R.drawable.shape_bg_option)
            }
        }
    }

    interface OptionSelectionListener {
        fun onOptionSelected(id: Int, method: PaymentMethodType)
    }
}
