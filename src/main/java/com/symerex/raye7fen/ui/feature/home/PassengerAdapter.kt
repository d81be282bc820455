/*
 * Lists the passenger requests of one trip as rows, each showing community, name, photo, route
 * areas, an invitation status and action icons. The adapter only forwards each item, with the
 * shared callback and trip, to the view holder. The holder's bind method does all the view work
 * and attaches a new click listener to each icon on every bind. Because RecyclerView reuses rows,
 * bind sets every visibility, icon and text each time instead of relying on the inflated defaults.
 */
package com.symerex.raye7fen.ui.feature.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.pickup.InvitationStatus
import com.symerex.raye7fen.model.schedule.PassengerRequest
import com.symerex.raye7fen.model.schedule.Trip
import de.hdodenhof.circleimageview.CircleImageView

class PassengerAdapter(
    private val callBack: HomeCallbacks,
    private val passengers: List<PassengerRequest>,
    private val trip: Trip
) : RecyclerView.Adapter<PassengerAdapter.PassengerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent is passed for its layout parameters, while attachToRoot false leaves
        // attaching the row to RecyclerView.
        return PassengerViewHolder(
            inflater.inflate(
                R.layout.item_details_passenger, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        holder.bind(passengers[position], callBack, trip)
    }

    override fun getItemCount(): Int = passengers.size


    class PassengerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(passenger: PassengerRequest, callBack: HomeCallbacks, trip: Trip) {
            // Only the first community is shown, and the index access throws if a passenger has no
            // communities.
            itemView.findViewById<TextView>(R.id.tv_organization_name).text =
                passenger.communities[0].name
            itemView.findViewById<TextView>(R.id.tv_passenger_name).text =
                passenger.firstName + " " + passenger.lastName
            // The user drawable covers both the loading time and a failed or missing image.
            Glide.with(itemView.context).load(passenger.personalImage).placeholder(R.drawable.user)
                .error(R.drawable.user).into(itemView.findViewById<CircleImageView>(R.id.iv_passenger_image))
            itemView.findViewById<ImageView>(R.id.iv_call)
                .setOnClickListener(CallDriverClickListener(this, callBack, passenger))
            // The type icon has two states picked by the isFbFriend flag, so both branches set it
            // and overwrite whatever a reused row showed.
            if (passenger.isFbFriend) {
                itemView.findViewById<ImageView>(R.id.iv_type).setImageResource(R.drawable.trip_reg_16)
            } else
                itemView.findViewById<ImageView>(R.id.iv_type).setImageResource(R.drawable.trip_unreg_16)

            itemView.findViewById<ImageView>(R.id.iv_chat)
                .setOnClickListener(OpenChatClickListener(this, trip))
            // Matches only the exact lowercase string invited, so any other status, including
            // null, hides the cancel icon.
            itemView.findViewById<ImageView>(R.id.iv_cancel_invitation).visibility =
                if (passenger.status == "invited") View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.from_area).text =
                itemView.context.getString(R.string.from_loc, passenger.fromArea)
            itemView.findViewById<TextView>(R.id.to_area).text =
                itemView.context.getString(R.string.to_loc, passenger.toArea)
            // The cancel-invitation icon is wired even when hidden, since only its visibility
            // depends on the status.
            itemView.findViewById<ImageView>(R.id.iv_cancel_invitation)
                .setOnClickListener(PostTripTimeClickListener(callBack, passenger, trip))
            itemView.findViewById<CircleImageView>(R.id.iv_passenger_image)
                .setOnClickListener(ShowPickupDialogClickListener(this, passenger))
            // Shown first because the else branch below hides it, and a reused row may still carry
            // that hidden state.
            itemView.findViewById<TextView>(R.id.status).visibility = View.VISIBLE
            // Each known status sets its own label and end-side icon; for example, DELIVERED shows
            // the delivered text with the received icon.
            when (passenger.seenStatus) {

                InvitationStatus.SEEN -> {
                    itemView.findViewById<TextView>(R.id.status).setText(R.string.payment_seen)
                    itemView.findViewById<TextView>(R.id.status)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.trip_seen,
                            0
                        )
                }
                InvitationStatus.DELIVERED -> {
                    itemView.findViewById<TextView>(R.id.status).setText(R.string.delivered)
                    itemView.findViewById<TextView>(R.id.status)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.trip_received,
                            0
                        )
                }

                InvitationStatus.SENT -> {
                    itemView.findViewById<TextView>(R.id.status).setText(R.string.uloading)
                    itemView.findViewById<TextView>(R.id.status)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.trip_sent,
                            0
                        )
                }
                // JOINED clears all four compound drawables, so an icon from an earlier status
                // does not stay on a reused row.
                InvitationStatus.JOINED -> {
                    itemView.findViewById<TextView>(R.id.status).setText(R.string.joined)
                    itemView.findViewById<TextView>(R.id.status)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                }
                else -> {
                    // Any status not listed above hides the label entirely.
                    itemView.findViewById<TextView>(R.id.status).visibility = View.GONE
                }
            }
            // Set last and in both directions, so a row reused from a passenger with a hidden
            // phone gets the call icon back.
            itemView.findViewById<ImageView>(R.id.iv_call).visibility =
                if (passenger.hidePhone) View.GONE else View.VISIBLE
        }

    }
}
