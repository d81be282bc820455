/*
 * Fills one chat row for a message the current user sent. bind shows either a static map for a
 * "geo:" location message or the plain text. It then writes a state line: the formatStatus result
 * and the buildReceiptSummary result, joined by " - ". formatStatus also sets the state icon and
 * colour and the row's click behaviour, so it resets these first; a recycled row then keeps none
 * of another message's state. Only failed messages pass row taps to the MessageListener.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.push.MessageStatus
import com.symerex.raye7fen.push.PNMessage
import java.util.Calendar

class SentMessageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Returns the time part of the state line and styles the state TextView as a side effect.
     * SENDING shows a pending icon and "now"; FAILED shows the failure text in red with no icon.
     */
    private fun formatStatus(message: PNMessage, messageListener: MessageAdapter.MessageListener): String {
        // Clearing the listener and colour first undoes what a recycled FAILED row may have set,
        // since only the FAILED branch sets them again.
        view.setOnClickListener { }
        view.findViewById<TextView>(R.id.state).setTextColor(view.context.resources.getColor(R.color.label_color))

        return when {
            message.status == MessageStatus.SENDING -> {
                view.findViewById<TextView>(R.id.state).setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_pending,
                        0
                )
                "now"
            }
            message.status == MessageStatus.FAILED -> {
                view.findViewById<TextView>(R.id.state).setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0,
                        0
                )
                view.findViewById<TextView>(R.id.state).setTextColor(view.context.resources.getColor(android.R.color.holo_red_dark))
                // Tapping a failed message lets the listener handle it (e.g. resend)
                view.setOnClickListener { messageListener.onMessageClicked(message) }
                view.context.resources.getString(R.string.msg_send_failed)
            }
            // A sent message clears the icon and shows the time: a timestamp from today uses "h:mm
            // a", e.g. 3:05 PM, and any other day uses "d MMM h:mm a", e.g. 4 Mar 3:05 PM.
            message.sentAt != null -> {
                view.findViewById<TextView>(R.id.state).setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0,
                        0
                )

                val today: Calendar = Calendar.getInstance()
                val date: Calendar = Calendar.getInstance()
                date.timeInMillis = message.sentAt!!

                if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        date.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                    DateUtils.formatDate(date.timeInMillis, "h:mm a")
                } else {
                    DateUtils.formatDate(date.timeInMillis, "d MMM h:mm a")
                }
            }
            else -> {
                "now"
            }
        }
    }

    fun bind(message: PNMessage, messageListener: MessageAdapter.MessageListener) {

        // Location messages are sent as "geo:<lat>,<lng>"
        if (message.message.startsWith("geo:")) {
            // The map image is shown or hidden on every bind, so a reused row does not keep a
            // previous message's map.
            view.findViewById<ImageView>(R.id.mapImageURl).visibility = View.VISIBLE

            // substring(4) removes the "geo:" prefix, leaving the "lat,lng" pair for both the map
            // URL and the location text.
            Glide.with(view.context).load(buildMapUrl(message.message.substring(4)))
                    .apply(RequestOptions().error(R.drawable.imgplaceholder)
                            .placeholder(R.drawable.imgplaceholder))
                    .into(view.findViewById<ImageView>(R.id.mapImageURl))

            view.findViewById<TextView>(R.id.content).text = DateUtils.formatLocationText(message.message.substring(4))
        } else {
            view.findViewById<ImageView>(R.id.mapImageURl).visibility = View.GONE
            view.findViewById<TextView>(R.id.content).text = message.message
        }

        view.findViewById<ImageView>(R.id.mapImageURl).setOnClickListener {
            openMapLocation(message)
        }


        // formatStatus runs before buildReceiptSummary, giving e.g. "3:05 PM - " followed by the
        // delivered text.
        view.findViewById<TextView>(R.id.state).text = "${formatStatus(
                message,
                messageListener
        )} - ${buildReceiptSummary(message)}"
    }

    private fun buildMapUrl(location: String): String {
        return "https://maps.googleapis.com/maps/api/staticmap?center=$location" +
                "&zoom=15&size=500x200&markers=color:red%7C$location&key=${view.context.resources.getString(
                R.string.google_maps_key)}"
    }

    /**
     * Read receipts take priority over delivery, and delivery over the plain sent label.
     */
    private fun buildReceiptSummary(message: PNMessage): String {
        when {
            message.seenBy.isNotEmpty() -> {
                val people = StringBuilder()
                people.append("${view.context.getString(R.string.receipt_read)} ${message.seenBy[0].userName}")
                // The range covers only the middle names. With readers A, B, C it appends ", B",
                // then " and C", giving "<read> A, B and C". With two readers 1..0 is empty,
                // giving "<read> A and B". With one reader the result is "<read> A".
                for (index in 1..(message.seenBy.size - 2)) {
                    people.append(", ${message.seenBy[index].userName}")
                }

                if (message.seenBy.size > 1) {
                    people.append(" and ${message.seenBy.last().userName}")
                }

                return (people.toString())
            }
            message.deliveredTo.isNotEmpty() -> {
                return view.context.getString(R.string.delivered)
            }
            else -> {
                return view.context.getString(R.string.sent)
            }
        }
    }

    /**
     * Public entry point for opening a message's location from outside the holder; like
     * openMapLocation, it expects text that starts with the four-character "geo:" prefix.
     */
    fun openLocation(message: PNMessage) = openMapLocation(message)

    private fun openMapLocation(message: PNMessage) {
        val location = message.message.substring(4)
        // The coordinates are repeated as the q query so Maps searches for, and marks, that point;
        // setPackage limits the intent to the Google Maps app.
        val gmmIntentUri = Uri.parse("geo:$location?q=$location")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        view.context.startActivity(mapIntent)
    }

}
