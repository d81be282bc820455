/*
 * Send-button handler. It hides the keyboard, builds a PNMessage in SENDING status from the input
 * text and the stored user, hands it to the fragment's sendMessage and then empties the input
 * field.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.View
import android.widget.EditText
import com.symerex.raye7fen.R
import com.symerex.raye7fen.push.MessageStatus
import com.symerex.raye7fen.push.PNMessage
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

internal class SendClickListener(private val fragment: ChatFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        UIUtil.hideKeyboard(fragment.activity!!)
        // This check ignores whitespace-only text; the text stored in the message is trimmed.
        if (fragment.requireView().findViewById<EditText>(R.id.et_msg).text.isNotBlank()) {
            val user = fragment.sharedPrefs.user
            val pnMessage = PNMessage(
                senderId = user.userId,
                message = fragment.requireView().findViewById<EditText>(R.id.et_msg).text.trim()
                    .toString(),
                userImage = user.personalImageLowQ,
                userFirstName = user.firstName,
                userLastName = user.lastName,
                tripId = fragment.channelName.toInt(),
                seenBy = mutableListOf(),
                deliveredTo = mutableListOf(),
                status = MessageStatus.SENDING
            )
            // Delivery, status updates and the final SENT or FAILED state are left to the
            // fragment's sendMessage.
            fragment.sendMessage(pnMessage)
        }
        // The field is cleared even when nothing was sent, so whitespace-only input is simply
        // discarded.
        fragment.requireView().findViewById<EditText>(R.id.et_msg).text.clear()
    }
}
