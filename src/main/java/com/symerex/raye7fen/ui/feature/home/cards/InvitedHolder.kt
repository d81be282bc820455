/*
 * Binds a RecyclerView row for a pickup the user was invited to. bind reads the card's pickup and
 * fills the time, route, icon and driver name views, and loads the driver's low-quality photo with
 * Picasso. It then attaches a newly built listener to each action view, so a recycled row never
 * keeps the handlers of the previous pickup. The listeners capture this holder, the pickup and,
 * for the menu, the card and callbacks.
 */
package com.symerex.raye7fen.ui.feature.home.cards

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.CardType
import com.symerex.raye7fen.ui.feature.home.HomeCallbacks
import de.hdodenhof.circleimageview.CircleImageView
import com.squareup.picasso.Picasso

class InvitedHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Most views are looked up as nullable but dereferenced with !! in bind, so the row layout
     * must contain each of these ids or binding throws.
     */
    private val ivLogo: ImageView? = itemView.findViewById(R.id.iv_logo)
    private val tvTime: TextView? = itemView.findViewById(R.id.tv_time)
    private val ivMenu: ImageView? = itemView.findViewById(R.id.iv_Menu)
    private val profile: CircleImageView? = itemView.findViewById(R.id.iv_driverImg)
    private val tvProfile: TextView? = itemView.findViewById(R.id.tv_driverName)
    private val tvInvited: TextView? = itemView.findViewById(R.id.tv_driver)
    private val btnView: Button? = itemView.findViewById(R.id.btn_view)
    private val tvFrom:TextView = itemView.findViewById(R.id.tv_from)
    private val tvTo:TextView = itemView.findViewById(R.id.tv_to)
    fun bind(card: CardItem, callBack: HomeCallbacks) {

        // The card must carry a pickup; a card without one throws here.
        val pick = card.pickupItem!!

        // parseTime's result is force-unwrapped below, so a pick.time it cannot parse makes bind
        // throw.
        val date = DateUtils.parseTime(pick.time)
        val name = pick.driver.firstName + " " + itemView.context.resources.getString(R.string.invite_extra)
        tvInvited!!.text = name
        // Any card type other than MORNING gets the evening label here and the moon icon below.
        // Both branches format the same parsed pickup time.
        tvTime!!.text =
            if (card.cardType === CardType.MORNING) itemView.context.resources.getString(R.string.morning) + " at " + DateUtils.formatTime(
                date!!
            ) else itemView.context.resources.getString(R.string.evening) + " at " + DateUtils.formatTime(
                date!!
            )
        tvFrom.text = pick.sourceArea
        tvTo.text = pick.destinationArea
        ivLogo!!.setImageResource(if (card.cardType === CardType.MORNING) R.drawable.sun_orange else R.drawable.moon)

        Picasso.with(itemView.context).load(pick.driver.personalImageLowQuality).placeholder(R.drawable.progress_animation).into(profile)
        profile!!.setOnClickListener(DriverClickListener(this,pick))
        tvProfile!!.text = pick.driver.firstName + " " + pick.driver.lastName
        ivMenu!!.setOnClickListener(
            AddPassengersClickListener(this,card, callBack,pick)
            )
        btnView!!.setOnClickListener(PickupClickListener(callBack,pick))
        // The call and chat icons are looked up on every bind instead of being kept as fields.
        val call: ImageView = itemView.findViewById(R.id.iv_call)
        call.setOnClickListener(DriverProfileClickListener(callBack,pick))
        val chat: ImageView = itemView.findViewById(R.id.iv_chat)
        chat.setOnClickListener(ChatClickListener(this,pick))
    }
}
