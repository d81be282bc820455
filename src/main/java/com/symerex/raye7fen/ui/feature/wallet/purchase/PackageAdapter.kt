/*
 * Shows payment packages as single-choice cards in a RecyclerView. Each bind attaches
 * position-carrying click listeners to the row and to its radio button, and a row click leads to
 * selectPosition. The selection lives in each package's own selected flag rather than in view
 * state. selectPosition moves that flag, reports the package and redraws every row, so bind
 * re-applies the selected and offer styling.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.wallet.PaymentPackage

class PackageAdapter(private val packages: List<PaymentPackage>, private val listener: OnPackageSelectedListener): RecyclerView.Adapter<PackageAdapter.PackageViewHolder>() {

    /**
     * Index of the selected package, or -1 before the first pick; it lets the old flag be cleared
     * without scanning the list.
     */
    private var selectedPosition: Int = -1

    override fun getItemCount(): Int = packages.size

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.bind(packages[position])
        // Listeners are set again on every bind because a recycled holder may now show a different
        // position.
        holder.item.setOnClickListener(PackageClickListener(this, position))
        holder.item.findViewById<RadioButton>(R.id.radio_btn).setOnClickListener(PackageRadioClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.package_item, parent, false)
        return PackageViewHolder(view)
    }

    /**
     * Example: with 0 selected, selecting 2 clears packages[0].selected, sets
     * packages[2].selected, reports packages[2] and stores 2. Picking the selected row again
     * reports it again. The position must lie inside packages.
     */
    internal fun selectPosition(position: Int) {
        if (selectedPosition != -1)
            packages[selectedPosition].selected = false
        packages[position].selected = true
        listener.onPackageSelected(packages[position])
        selectedPosition = position
        // A full refresh is used because both the old row and the new row change their look.
        notifyDataSetChanged()
    }

    class PackageViewHolder(val item: View): RecyclerView.ViewHolder(item) {
        fun bind(paymentPackage: PaymentPackage) {
            item.findViewById<TextView>(R.id.points_tv).text =
                    "${paymentPackage.points} ${item.context.resources.getString(R.string.payments_points_unit)}"
            item.findViewById<TextView>(R.id.cost_tv).text =
                    "${paymentPackage.cost} ${item.context.resources.getString(R.string.currency)}"
            item.findViewById<RadioButton>(R.id.radio_btn).isChecked = paymentPackage.selected
            item.findViewById<TextView>(R.id.content).text = paymentPackage.content

            // Only the selected package shows its content and the selected background. The offer
            // group appears only when the package is both selected and has an offer.
            if (paymentPackage.selected) {
                item.findViewById<TextView>(R.id.content).visibility = View.VISIBLE
                item.findViewById<CardView>(R.id.item_cv).setBackgroundResource(R.drawable.bg_item_package_selected)

                if (paymentPackage.hasOffer)
                    item.findViewById<Group>(R.id.offer_view).visibility = View.VISIBLE
            } else {
                item.findViewById<TextView>(R.id.content).visibility = View.GONE
                item.findViewById<CardView>(R.id.item_cv).setBackgroundResource(R.drawable.bg_item_package_deselected)
                item.findViewById<Group>(R.id.offer_view).visibility = View.GONE
            }

            // The offer badge depends only on hasOffer, and the else branch hides offer_view
            // again. So a package without an offer never shows that group, even when it is
            // selected.
            if (paymentPackage.hasOffer) {
                item.findViewById<CardView>(R.id.has_offer_iv).visibility = View.VISIBLE
                item.findViewById<TextView>(R.id.offer_content).text = paymentPackage.offerNote
            } else {
                item.findViewById<CardView>(R.id.has_offer_iv).visibility = View.GONE
                item.findViewById<Group>(R.id.offer_view).visibility = View.GONE
            }
        }
    }

    /**
     * Receives the package just picked, on every selection, including a repeat of the current one.
     */
    interface OnPackageSelectedListener {
        fun onPackageSelected(paymentPackage: PaymentPackage)
    }
}
