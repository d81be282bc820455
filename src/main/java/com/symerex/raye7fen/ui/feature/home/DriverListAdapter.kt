/*
 * RecyclerView adapter that lists notified drivers, with each row showing a full name, a circular
 * photo and an invitation status line. The list is fixed at construction, and the item count and
 * positions come straight from it. onCreateViewHolder inflates the row layout, and bind fills it
 * for one driver. bind makes the status line visible again on every call, so recycled rows do not
 * keep a status hidden for an earlier driver.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.pickup.InvitationStatus
import com.symerex.raye7fen.model.pickup.NotifiedDriver
import de.hdodenhof.circleimageview.CircleImageView

class DriverListAdapter(private val drivers: List<NotifiedDriver>) : RecyclerView.Adapter<DriverListAdapter.DriverViewHolder>() {

    class DriverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(driver: NotifiedDriver) {
            itemView.findViewById<TextView>(R.id.tv_driver_name).text = driver.firstName + " " + driver.lastName
            // Glide loads the photo asynchronously; the male placeholder shows while loading and
            // also when the load fails.
            Glide.with(itemView.context)
                    .load(driver.personalImage)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.placeholder_male)
                            .error(R.drawable.placeholder_male))
                    .into(itemView.findViewById<CircleImageView>(R.id.iv_driver_image))
            // This must come first because the else branch below may have hidden the line on a
            // recycled row.
            itemView.findViewById<TextView>(R.id.status).visibility = View.VISIBLE
            // Each known status sets its label and an icon drawn to the right of the text (the
            // third drawable argument). Any other value hides the line.
            when (driver.seenStatus) {
                InvitationStatus.DELIVERED -> {
                    itemView.findViewById<TextView>(R.id.status).setText(R.string.invitation_delivered)
                    itemView.findViewById<TextView>(R.id.status)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_mark_md, 0)

                }
                InvitationStatus.SEEN -> {
                    itemView.findViewById<TextView>(R.id.status).setText(R.string.invitation_seen)
                    itemView.findViewById<TextView>(R.id.status)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_double_check_mark_md, 0)

                }
                InvitationStatus.SENT -> {
                    itemView.findViewById<TextView>(R.id.status).setText(R.string.invitation_sent)
                    itemView.findViewById<TextView>(R.id.status)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_send_copy_md, 0)

                }
                else -> itemView.findViewById<TextView>(R.id.status).visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        holder.bind(drivers[position])
    }

    override fun getItemCount(): Int {
        return drivers.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DriverViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_notified_driver, viewGroup, false)
        return DriverViewHolder(view)
    }

}
