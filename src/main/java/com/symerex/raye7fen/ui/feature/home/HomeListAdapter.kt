/*
 * Feeds the home screen's RecyclerView with day cards in one of two modes fixed at construction:
 * trip cards when tripMode is true, pickup cards otherwise. updateItems reads the user's working
 * hours, rebuilds the list through buildWeekItems and redraws everything. getItemViewType turns
 * each card into a type constant, onCreateViewHolder inflates the layout for that type, and the
 * bind methods fill it in. Empty cards need the working-hour Calendars, which exist only after
 * updateItems has run. Entrance animations play once per new highest position bound.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.CardType
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.request.DaySetting
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.home.cards.ActiveTripViewHolder
import com.symerex.raye7fen.ui.feature.home.cards.DateTimeViewHolder
import com.symerex.raye7fen.ui.feature.home.cards.InvitedHolder
import com.symerex.raye7fen.ui.feature.home.cards.PendingTripViewHolder
import com.symerex.raye7fen.ui.feature.home.cards.PickupEmptyCardHolder
import com.symerex.raye7fen.ui.feature.home.cards.TripCardViewHolder
import com.symerex.raye7fen.ui.feature.home.cards.TripTimeViewHolder
import com.symerex.raye7fen.ui.feature.home.cards.TripViewHolder
import java.util.Calendar

class HomeListAdapter(
    private var context: Context,
    private var callBack: HomeCallbacks,
    private val tripMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Flat list of headers and day cards; it is replaced as a whole by updateItems and emptied by
     * clearItems.
     */
    private var items: MutableList<CardItem> = mutableListOf()

    /**
     * Set by loadWorkingHours and passed non-null to empty cards, so those cards can only be bound
     * after updateItems has run.
     */
    private var startTime: Calendar? = null
    private var endTime: Calendar? = null
    private var startHour = 0
    private var startMinute = 0
    private var endHour = 0
    private var endMinute = 0

    /**
     * Highest position that has played the slide-up animation; -1 means none yet.
     */
    private var lastAnimatedPosition = -1

    /**
     * Maps the given position through pickupPositionById and marks that card's pickupItem as
     * STARTED. The !! throws if that card has no pickupItem.
     */
    fun startPickup(position: Int) {
        items[toPickupIndex(position)].pickupItem!!.status =
            PickupDetails.PickupStatus.STARTED
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Headers and "another trip" cards map the same way in both modes. Morning and evening cards
     * map by mode and by what they hold.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = item.type
        val tripItem = item.trip
        val pickupItem = item.pickup

        return when (type) {
            CardType.HEADER -> TYPE_HEADER

            CardType.ANOTHER_MORNING_TRIP,
            CardType.ANOTHER_EVENING_TRIP -> TYPE_ANOTHER_TRIP

            else -> {
                if (tripMode) {
                    // ---------- Trip card rules ----------
                    if (type == CardType.MORNING || type == CardType.EVENING) {
                        // In trip mode, a morning or evening card with no trip is an empty card.
                        // With a trip it shows passengers.
                        if (tripItem == null) TYPE_EMPTY_CARD
                        else TYPE_TRIP_WITH_PASSENGERS
                    } else 0
                } else {
                    // ---------- Pickup card rules ----------
                    if (type == CardType.MORNING || type == CardType.EVENING) {
                        // The checks run in order, so a pickup without a driver is searching
                        // whatever its request status. For example, a pickup with a driver and
                        // request status "INVITED" gives TYPE_INVITED.
                        when {
                            pickupItem == null ->
                                TYPE_EMPTY_CARD

                            pickupItem.driver == null ->
                                TYPE_SEARCHING

                            pickupItem.tripPickupRequest.status.equals(
                                "invited",
                                ignoreCase = true
                            ) -> TYPE_INVITED

                            else ->
                                TYPE_PICKUP_WITH_DRIVER
                        }
                    } else 0
                }
            }
        }
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (tripMode) {
            bindTripViewHolder(viewHolder, position)
        } else {
            bindPickupViewHolder(viewHolder, position)
        }
    }

    /**
     * Every value getItemViewType can return is handled here, so the !! at the end holds for types
     * this adapter produces.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            TYPE_ANOTHER_TRIP -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.trip_time_item, viewGroup, false)
                holder = TripTimeViewHolder(view)
            }
            TYPE_HEADER -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.date_item, viewGroup, false)
                holder = DateTimeViewHolder(view)
            }
            TYPE_EMPTY_CARD -> {
                // The empty card depends on the mode: a trip layout and holder in trip mode, a
                // pickup layout and holder otherwise.
                val layout = if (tripMode) R.layout.trip_item else R.layout.pickup_item
                val view = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
                holder = if (tripMode) TripCardViewHolder(view)
                else          PickupEmptyCardHolder(view)
            }
            TYPE_SEARCHING -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pickup_item_loading, viewGroup, false)
                holder = PendingTripViewHolder(view)
            }
            TYPE_PICKUP_WITH_DRIVER -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pickup_item_driver, viewGroup, false)
                holder = ActiveTripViewHolder(view)
            }
            TYPE_INVITED -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pickup_item_invite, viewGroup, false)
                holder = InvitedHolder(view)
            }
            TYPE_TRIP_WITH_PASSENGERS -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.trip_item_with_passengers, viewGroup, false)
                holder = TripViewHolder(view)
            }
        }
        return holder!!
    }

    /**
     * Each branch wraps the recycled itemView in a fresh holder of the matching class instead of
     * using the instance made in onCreateViewHolder. Only the four types trip mode can produce are
     * handled.
     */
    private fun bindTripViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val card = items[position]

        when (viewHolder.itemViewType) {

            TYPE_HEADER -> {
                DateTimeViewHolder(viewHolder.itemView).bind(card, callBack)
            }

            TYPE_EMPTY_CARD -> {
                TripCardViewHolder(viewHolder.itemView).apply {
                    animateEntrance(itemView, position)
                    bindCard(card, callBack, startTime!!, endTime!!)
                }
            }

            TYPE_TRIP_WITH_PASSENGERS -> {
                TripViewHolder(viewHolder.itemView).apply {
                    animateEntrance(itemView, position)
                    bind(card, callBack)
                }
            }

            TYPE_ANOTHER_TRIP -> {
                TripTimeViewHolder(viewHolder.itemView).bind(card)
            }
        }
    }

    /**
     * loadWorkingHours must run before buildWeekItems, because it sets the hour and minute fields
     * passed in and the Calendars that empty cards need later.
     */
    fun updateItems(
        pickups: List<PickupDetails>,
        trips: List<Trip>,
        days: List<DaySetting>
    ) {
        loadWorkingHours()
        items.clear()
        items.addAll(
            buildWeekItems(
                startHour,
                startMinute,
                endHour,
                endMinute,
                trips,
                pickups,
                days.toMutableList(),
                tripMode
            )
        )
        notifyDataSetChanged()
    }

    /**
     * Both map through extension functions on the item list, so results depend on the current
     * contents of items.
     */
    fun toTripIndex(localIndex: Int)   = items.tripPositionById(localIndex)
    fun toPickupIndex(localIndex: Int) = items.pickupPositionById(localIndex)

    /**
     * Animates a view only when its position is past every position animated before. For example,
     * binding 0 then 3 animates both and leaves lastAnimatedPosition at 3, so a later bind of 2 is
     * not animated. Neither clearItems nor updateItems resets this field.
     */
    private fun   animateEntrance(view: View, position: Int) {
        if (position > lastAnimatedPosition) {
            val animation =
                AnimationUtils.loadAnimation(context, R.anim.slide_up)
            animation.duration = 700

            view.startAnimation(animation)
            lastAnimatedPosition = position
        }

    }
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }


    /**
     * Reads the user's work arrival and departure times from preferences and splits each into a
     * 24-hour hour and a minute. For example, an arrival at 08:30 gives startHour 8 and
     * startMinute 30.
     */
    private fun loadWorkingHours() {
        startTime = DateUtils.toCalendar(AppPreferences.getInstance(context).user.workArrivalTime)
        endTime = DateUtils.toCalendar(AppPreferences.getInstance(context).user.workDepartureTime)
        startHour = startTime!!.get(Calendar.HOUR_OF_DAY)
        startMinute = startTime!!.get(Calendar.MINUTE)
        endHour = endTime!!.get(Calendar.HOUR_OF_DAY)
        endMinute = endTime!!.get(Calendar.MINUTE)
    }

    /**
     * View type ids. They must stay distinct, because creation and both bind methods switch on
     * them.
     */
    companion object {
        private val TYPE_HEADER = 0
        private var TYPE_EMPTY_CARD = 1
        private var TYPE_SEARCHING = 2
        private var TYPE_PICKUP_WITH_DRIVER = 3
        private var TYPE_ANOTHER_TRIP = 4
        private var TYPE_INVITED = 5
        private var TYPE_TRIP_WITH_PASSENGERS = 6
    }
    /**
     * Pickup mode can produce every type except TYPE_TRIP_WITH_PASSENGERS, so that type has no
     * branch here. Each branch builds a new holder around the recycled view, as in trip mode.
     */
    private fun bindPickupViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val card = items[position]

        when (viewHolder.itemViewType) {

            TYPE_HEADER -> {
                DateTimeViewHolder(viewHolder.itemView).bind(card, callBack)
            }

            TYPE_EMPTY_CARD -> {
                PickupEmptyCardHolder(viewHolder.itemView).apply {
                    animateEntrance(itemView, position)
                    // startTime and endTime are non-null here only because the items were built by
                    // updateItems, which loads them first.
                    bind(card, callBack, startTime!!, endTime!!)
                }
            }

            TYPE_SEARCHING -> {
                PendingTripViewHolder(viewHolder.itemView).apply {
                    animateEntrance(itemView, position)
                    bind(card, callBack)
                }
            }

            TYPE_PICKUP_WITH_DRIVER -> {
                ActiveTripViewHolder(viewHolder.itemView).apply {
                    animateEntrance(itemView, position)
                    bind(card, callBack)
                }
            }

            TYPE_ANOTHER_TRIP -> {
                TripTimeViewHolder(viewHolder.itemView).bind(card)
            }

            TYPE_INVITED -> {
                InvitedHolder(viewHolder.itemView).apply {
                    animateEntrance(itemView, position)
                    bind(card, callBack)
                }
            }
        }
    }

}
