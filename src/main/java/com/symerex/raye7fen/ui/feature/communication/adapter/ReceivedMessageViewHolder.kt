/*
 * Fills one chat row for a message from another user. bind treats text starting with "geo:" as a
 * location: Glide loads a static map image, and the content shows the formatted location text. Any
 * other text is shown as it is, with the map image hidden. It then sets the state line from
 * buildSenderLabel and loads the sender's avatar. Tapping the map image sends the coordinates to
 * openMapLocation, which opens them in the Google Maps app.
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
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.push.MessageStatus
import com.symerex.raye7fen.push.PNMessage
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar

class ReceivedMessageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(message: PNMessage) {

        // Location messages are sent as "geo:<lat>,<lng>"
        if (message.message.startsWith("geo:")) {
            // Visibility is set in both branches because rows are recycled, so a row that once
            // showed a map must hide it again for plain text.
            view.findViewById<ImageView>(R.id.mapImageURl).visibility = View.VISIBLE

            // substring(4) drops the four-character "geo:" prefix, so "geo:30.1,31.2" gives
            // "30.1,31.2"; the placeholder shows while loading and on error.
            Glide.with(view.context).load(buildMapUrl(message.message.substring(4)))
                    .apply(RequestOptions().error(R.drawable.imgplaceholder)
                            .placeholder(R.drawable.imgplaceholder))
                    .into(view.findViewById<ImageView>(R.id.mapImageURl))

            view.findViewById<TextView>(R.id.content).text = DateUtils.formatLocationText(message.message.substring(4))
        } else {
            view.findViewById<ImageView>(R.id.mapImageURl).visibility = View.GONE
            view.findViewById<TextView>(R.id.content).text = message.message
        }

        // The listener is attached for every message, but a GONE image takes no taps, so only
        // location rows respond.
        view.findViewById<ImageView>(R.id.mapImageURl).setOnClickListener {
            openMapLocation(message)
        }


        view.findViewById<TextView>(R.id.state).text = buildSenderLabel(message)

        (Glide.with(view.context)
                .load(message.userImage)
                .apply(RequestOptions().error(R.drawable.imgplaceholder)
                        .placeholder(R.drawable.imgplaceholder))
                .into(view.findViewById<CircleImageView>(R.id.iv_personalImg)))
    }

    private fun buildSenderLabel(message: PNMessage): String {
        // The sender is labelled "you" when its id matches the user stored in SharedPrefs,
        // otherwise by first name.
        val senderName = if (message.senderId == SharedPrefs.getInstance(view.context).user.userId) {
            "you"
        } else {
            message.userFirstName
        }

        // FAILED takes priority over any timestamp, and a message with no sentAt yet reads
        // "<name>, now".
        return when {
            message.status == MessageStatus.FAILED -> {
                "$senderName, ${view.context.resources.getString(R.string.msg_send_failed)}"
            }
            message.sentAt != null -> {
                val today: Calendar = Calendar.getInstance()
                val date: Calendar = Calendar.getInstance()
                date.timeInMillis = message.sentAt!!

                // Year and day-of-year must both match, or the same date a year earlier would
                // count as today; today gives e.g. "you, 3:05 PM", and other days "you, 4 Mar 3:05
                // PM".
                if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        date.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                    "$senderName, ${DateUtils.formatDate(date.timeInMillis, "h:mm a")}"
                } else {
                    "$senderName, ${DateUtils.formatDate(date.timeInMillis, "d MMM h:mm a")}"
                }
            }
            else -> {
                "$senderName, now"
            }
        }
    }

    private fun openMapLocation(message: PNMessage) {
        val location = message.message.substring(4)
        val gmmIntentUri = Uri.parse("geo:$location?q=$location")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        view.context.startActivity(mapIntent)
    }

    /**
     * Static Maps request centred on and marked at the location, at zoom 15 and 500x200 pixels;
     * %7C is the URL-encoded "|" between marker colour and position.
     */
    private fun buildMapUrl(location: String): String {
        return "https://maps.googleapis.com/maps/api/staticmap?center=$location" +
                "&zoom=15&size=500x200&markers=color:red%7C$location&key=${view.context.resources.getString(
                R.string.google_maps_key)}"
    }

}
