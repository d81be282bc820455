/*
 * Shows redeem packages as single-choice cards and reports the chosen one to a listener.
 * onBindViewHolder wires both the card and its radio button to selectItem, which updates the
 * isSelected flags on the shared RedeemPackage objects, remembers the index, calls the listener
 * and redraws every row. bind then reads isSelected to choose between the selected and the plain
 * look. Selection state lives on the package objects themselves plus selectedPosition, so the
 * caller's items are modified in place.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.wallet.RedeemPackage

class PaymentPackageAdapter(private val items: List<RedeemPackage>, private val listener: OnPackageSelectedListener) : RecyclerView.Adapter<PaymentPackageAdapter.PackageViewHolder>() {
    interface OnPackageSelectedListener {
        fun onPackageSelected(paymentPackage: RedeemPackage)
    }

    /**
     * Holds -1 until a card is picked through this adapter; afterwards it is the index whose flag
     * must be cleared on the next pick.
     */
    private var selectedPosition = -1
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.bind(items[position])
        // The bound position is captured in the lambda. This holds because the list never changes
        // size here and notifyDataSetChanged rebinds each row.
        holder.item.setOnClickListener { selectItem(position) }
        holder.item.findViewById<RadioButton>(R.id.radio_btn).setOnClickListener { selectItem(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.payment_package_item, parent, false)
        return PackageViewHolder(rootView)
    }

    /**
     * Example: with package 0 selected, tapping row 2 clears items[0].isSelected, sets
     * items[2].isSelected, passes items[2] to the listener and stores 2. Tapping the same row
     * again clears and resets the same flag and fires the listener again.
     */
    private fun selectItem(index: Int) {
        val previous = selectedPosition
        if (previous != -1) {
            items[previous].isSelected = false
        }
        items[index].isSelected = true
        listener.onPackageSelected(items[index])
        selectedPosition = index
        // Both the old row and the new row must be rebound to show the change, so the whole list
        // is refreshed.
        notifyDataSetChanged()
    }

    class PackageViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        fun bind(paymentPackage: RedeemPackage) {
            // Each label is the number, a space, then a string resource, so ordering follows the
            // resource text.
            itemView.findViewById<TextView>(R.id.points_tv).text = paymentPackage.points.toString() + " " + itemView.context.resources.getString(R.string.sudan_points)
            itemView.findViewById<TextView>(R.id.cost_tv).text = paymentPackage.cost.toString() + " " + itemView.context.resources.getString(R.string.currency)
            itemView.findViewById<TextView>(R.id.cost_select_tv).text = paymentPackage.cost.toString() + " " + itemView.context.resources.getString(R.string.currency)
            itemView.findViewById<RadioButton>(R.id.radio_btn).isChecked = paymentPackage.isSelected
            itemView.findViewById<TextView>(R.id.content).text = paymentPackage.content
            // In the selected state cost_tv is overwritten with the "getting N points" wording,
            // replacing the cost set above. The else branch resets every view touched here because
            // recycled holders may still show the selected look.
            if (paymentPackage.isSelected) {
                itemView.findViewById<Group>(R.id.selected).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.points_tv).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.cost_tv).text = itemView.context.resources.getString(R.string.youre_getting) + " " + paymentPackage.points + " " + itemView.context.resources.getString(R.string.sudan_points)
                itemView.setBackgroundResource(R.drawable.selected_payment_package_background)
                if (paymentPackage.hasOffer)
                    itemView.findViewById<Group>(R.id.offer_view).visibility = View.VISIBLE
            } else {
                itemView.findViewById<Group>(R.id.selected).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.points_tv).visibility = View.VISIBLE
                itemView.findViewById<Group>(R.id.selected).visibility = View.GONE
                itemView.setBackgroundResource(R.drawable.payment_package_background)
                itemView.findViewById<Group>(R.id.offer_view).visibility = View.GONE
            }

            // The offer badge and its note depend only on hasOffer, whether or not the card is
            // selected.
            if ( paymentPackage.hasOffer ) {
                itemView.findViewById<CardView>(R.id.has_offer_iv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.offer_content).text = paymentPackage.offerNote
            } else itemView.findViewById<CardView>(R.id.has_offer_iv).visibility = View.GONE
        }

    }

}
