/*
 * Shows matched passenger items in a RecyclerView, with one row layout for passengers and another
 * for every other item type. The adapter reads its data list directly and does not change it. The
 * click listener classes read back its data, context and listener through a bound position. Each
 * bind attaches fresh listeners, so taps reach PassengerListener with the position the row had
 * when it was last bound. Both row types get the same minimum width.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.matching.MatchedPassengerItem
import com.symerex.raye7fen.matching.PassengerItemType
import com.symerex.raye7fen.model2.RideMatch
import kotlinx.android.synthetic.main.load_more_passengers_item.view.*
import kotlinx.android.synthetic.main.matched_passenger_item.view.*

class PassengersAdapter(
    val context: Context,
    val data: List<MatchedPassengerItem>,
    val listener: PassengerListener,
    private val itemMinWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // These values are returned by getItemViewType and read by onCreateViewHolder. Only
    // VIEW_TYPE_PASSENGER is compared, so any other value creates a load-more row.
    companion object {
        const val VIEW_TYPE_LOAD_MORE = 1
        const val VIEW_TYPE_PASSENGER = 2
    }

    override fun getItemCount() = data.size

    // Any non-PASSENGER item, including both LOAD_MORE and SHOW_MORE, gets the load-more layout,
    // so both kinds end up calling onLoadMore.
    override fun getItemViewType(position: Int) =
        if (data[position].type == PassengerItemType.PASSENGER) VIEW_TYPE_PASSENGER else VIEW_TYPE_LOAD_MORE

    // Branches on the item type rather than the holder class and relies on getItemViewType having
    // created the matching holder; a mismatch would fail the cast.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (data[position].type == PassengerItemType.PASSENGER) {
            val passengerViewHolder = holder as PassengerViewHolder
            passengerViewHolder.bind(
                data[position].passenger!!,
                context,
                itemMinWidth
            )
            // Listeners are replaced on every bind so they capture this row's current position.
            passengerViewHolder.item.user_iv.setOnClickListener(AvatarClickListener(this, position))
            passengerViewHolder.item.item_cl.setOnClickListener(ItemSelectClickListener(this, position))
            passengerViewHolder.item.add_btn.setOnClickListener(AddPassengerClickListener(this, position))
        } else {
            val loadMoreViewHolder = holder as LoadMoreViewHolder
            loadMoreViewHolder.applyMinWidth(itemMinWidth)
            loadMoreViewHolder.item.load_more_btn.setOnClickListener(
                LoadMoreClickListener(
                    this,
                    position
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_PASSENGER) {
            val row = LayoutInflater.from(parent.context)
                .inflate(R.layout.matched_passenger_item, parent, false)
            PassengerViewHolder(row)
        } else {
            val row = LayoutInflater.from(parent.context)
                .inflate(R.layout.load_more_passengers_item, parent, false)
            LoadMoreViewHolder(row)
        }
    }

    // Fills a passenger row from a RideMatch. Every field is set on both branches, so a recycled
    // row keeps nothing from its previous passenger.
    class PassengerViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        fun bind(user: RideMatch, context: Context, minWidth: Int) {
            item.user_name.text = "${user.firstName} ${user.lastName}"
            Glide.with(context)
                .load(user.personalImage)
                .placeholder(R.drawable.ic_user_avatar)
                .error(R.drawable.ic_camera)
                .into(item.user_iv)
            // Expects at least one community; only the first one sets the label and decides
            // whether a lock icon appears after the name.
            item.user_community.text = user.communities[0].name
            if (user.communities[0].isPublic) {
                item.user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                item.user_name.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_lock,
                    0
                )
            }
            item.points_tv.text =
                "${user.points} ${item.context.resources.getString(R.string.points)}"
            item.time_range_tv.text = DateUtils.formatTime(DateUtils.formatTime(user.pickupTime))
            item.from_tv.text = user.sourceArea
            item.to_tv.text = user.destinationArea
            // Passengers with hasPickup get the add-to-route label and the others get the
            // request-ride label; both labels call onAddPassenger.
            if (user.hasPickup) {
                item.add_btn.setText(R.string.add_to_route)
            } else {
                item.add_btn.setText(R.string.requst_ride)
            }
            // Selected rows show the dot at full opacity; unselected rows hide it and fade to 52%
            // alpha.
            if (user.isSelected) {
                item.dot_cv.visibility = View.VISIBLE
                item.passenger_item.alpha = 1.0F
                item.item_cl.isSelected = true
            } else {
                item.dot_cv.visibility = View.GONE
                item.passenger_item.alpha = 0.52F
                item.item_cl.isSelected = false
            }
            // The add button stays tappable only while the passenger has not been rated.
            item.add_btn.isEnabled = !user.rated
            item.item_cl.minWidth = minWidth
            item.pickup_tag.text = user.matchingTag
        }
    }

    class LoadMoreViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        fun applyMinWidth(minWidth: Int) {
            item.load_more_item.minWidth = minWidth
        }
    }

    // These callbacks are fired by the click listener classes; each position is the adapter
    // position captured when the row was bound.
    interface PassengerListener {
        fun onPassengerSelected(passenger: RideMatch, position: Int)
        fun onAddPassenger(passenger: RideMatch, position: Int)
        fun onLoadMore(position: Int)
    }

}
