/*
 * Shows payment options as rows with a radio button, icon and label, and keeps one choice. Row and
 * radio clicks both go to selectItem. selectItem flips the isSelected flags on the RedeemOption
 * objects, reports the option's id and method to the listener, and rebinds all rows so bind
 * redraws them from those flags.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.wallet.RedeemMethodType
import com.symerex.raye7fen.model.wallet.RedeemOption

class PaymentOptionsAdapter(private val options: List<RedeemOption>, private val listener: PaymentOptionsAdapter.PaymentOptionListener) : RecyclerView.Adapter<PaymentOptionsAdapter.PaymentOptionViewHolder>() {

    /**
     * Position last marked selected, or -1 before any pick; only this option's flag is cleared on
     * the next pick.
     */
    private var selectedPosition: Int = -1

    interface PaymentOptionListener {
        fun onOptionSelected(index: Int, method: RedeemMethodType)
    }

    override fun getItemCount(): Int = options.size


    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        holder.bind(options[position])
        // The row and its radio button both get a listener, because a click on the clickable radio
        // button stays with the button and does not reach the row.
        holder.item.setOnClickListener(OptionClickListener(this, position))
        holder.item.findViewById<RadioButton>(R.id.radio_btn).setOnClickListener(
                RadioClickListener(this, position))
    }

    class PaymentOptionViewHolder(val item: View, private val listener: PaymentOptionListener) : RecyclerView.ViewHolder(item) {

        fun bind(paymentOption: RedeemOption) {
            item.findViewById<RecyclerView>(R.id.options_lv).visibility = View.GONE
            // Only CASH_DELIVERY and BANK_TRANSFER set a label and icon; any other method leaves
            // these views unchanged.
            when (paymentOption.method) {
                RedeemMethodType.CASH_DELIVERY -> {
                    item.findViewById<TextView>(R.id.option_tv).setText(R.string.cash_in_hand)
                    item.findViewById<ImageView>(R.id.option_iv)
                            .setImageResource(R.drawable.ic_cash_on_delivery)
                }
                RedeemMethodType.BANK_TRANSFER -> {
                    item.findViewById<TextView>(R.id.option_tv)
                            .setText(R.string.bank_transfer)
                    item.findViewById<ImageView>(R.id.option_iv)
                            .setImageResource(R.drawable.ic_bank)
                }
                else -> {}
            }
            // The checked state and the background both follow isSelected.
            item.findViewById<RadioButton>(R.id.radio_btn).isChecked = paymentOption.isSelected
            if (paymentOption.isSelected) {
                item.setBackgroundResource(R.drawable.text_bg_active)
            } else {
                item.setBackgroundResource(R.drawable.text_bg_idle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        return PaymentOptionViewHolder(LayoutInflater.from(parent.context)
                                               .inflate(R.layout.payment_option_item,
                                                        parent,
                                                        false), listener)
    }

    // Moves the selection to the given position and reports the chosen option
    fun selectItem(position: Int) {
        // Example: picking 0 and then 2 clears option 0 and sets option 2. Picking the same
        // position twice clears it, sets it again and reports it again.
        if (selectedPosition != -1)
            options[selectedPosition].isSelected = false
        options[position].isSelected = true
        // The listener receives the option's id, not its position.
        options[position].method?.let { method ->
            listener.onOptionSelected(options[position].id,
                                      method)
        }
        selectedPosition = position
        // Both the old row and the new row change, so every row is rebound.
        notifyDataSetChanged()
    }
}
