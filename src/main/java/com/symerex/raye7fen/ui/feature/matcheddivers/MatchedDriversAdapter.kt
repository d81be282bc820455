/*
 * RecyclerView adapter that shows matched drivers in rows from a fixed list. Each bind fills the
 * row through DriverViewHolder and attaches two click listeners that hold that position. Tapping
 * the photo opens a pop-up image of the driver, and tapping the row calls the
 * OnDriverClickListener passed in.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.symerex.raye7fen.R
import com.symerex.raye7fen.matching.Driver
import de.hdodenhof.circleimageview.CircleImageView

class MatchedDriversAdapter(val context: Context, val data: List<Driver>,
                            val listener: MatchedDriversAdapter.OnDriverClickListener) :
        RecyclerView.Adapter<MatchedDriversAdapter.DriverViewHolder>() {


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        holder.bind(data[position], context)

        // Listeners are reattached on every bind, so a recycled row reports its new position and
        // not the one it had before.
        holder.item.findViewById<CircleImageView>(R.id.passengerImage).setOnClickListener(PassengerImageClickListener(this, position))
        holder.item.setOnClickListener(DriverItemClickListener(this, position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.matched_driver_item, parent, false)
        return DriverViewHolder(v)
    }

    class DriverViewHolder(val item: View) : RecyclerView.ViewHolder(item) {

        fun bind(user: Driver, context: Context) {
            Glide.with(context)
                    .load(user.personalImage)
                    .placeholder(R.drawable.blank_avatar)
                    .error(R.drawable.placeholder_error)
                    .into(item.findViewById<CircleImageView>(R.id.passengerImage))

            // Two spaces separate the first and last name.
            item.findViewById<TextView>(R.id.passengersNameTV).text = user.firstName + "  " + user.lastName
            // Only the first community is shown; a driver with an empty communities list throws
            // here.
            item.findViewById<TextView>(R.id.passengerCommunitiesTV).text = user.communities[0].name
            item.findViewById<TextView>(R.id.fromAreaTv).text = user.sourceArea
            item.findViewById<TextView>(R.id.toAreaTv).text = user.destinationArea

            // Chosen drivers show at full opacity in the selected state; others are dimmed to half
            // opacity.
            if (user.isChoosed) {
                item.alpha = 1.0f
                item.isSelected = true
            } else {
                item.alpha = 0.5f
                item.isSelected = false
            }
        }
    }

    interface OnDriverClickListener {
        fun onItemClick(position: Int)
    }
}
