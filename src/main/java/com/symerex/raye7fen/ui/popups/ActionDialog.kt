/*
 * A centered dialog with a message, one button that is always present, an optional second button
 * and an optional avatar image. onCreate sets the content view first, then binds views, configures
 * the window and attaches listeners. Each of those steps calls findViewById, so the layout must be
 * in place before any of them runs. Each button runs its optional listener and then dismisses the
 * dialog, and cancelable controls both back-press and outside-touch cancelling.
 */
package com.symerex.raye7fen.ui.popups

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.symerex.raye7fen.R
import de.hdodenhof.circleimageview.CircleImageView

class ActionDialog(context: Context, private val msg: String, private val positiveLabel: String, private val positiveListener: View.OnClickListener? = null,
                   private val negativeLabel: String? = null, private val negativeListener: View.OnClickListener? = null,
                   private val imageUrl: String? = null, private val cancelable: Boolean = true) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.action_dialog)
        bindViews()
        configureWindow()
        setListeners()
    }

    private fun configureWindow() {
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.message).text = msg
        findViewById<Button>(R.id.first_action_btn).text = positiveLabel
        // The second button is made visible only when negativeLabel is given; otherwise it keeps
        // whatever visibility the layout declares.
        if (negativeLabel != null) {
           findViewById<Button>(R.id.second_action_btn).visibility = View.VISIBLE
           findViewById<Button>(R.id.second_action_btn).text = negativeLabel
        }

        if (imageUrl != null) {

            // Glide shows the avatar drawable while loading and also when the load fails.
            Glide.with(context)
                .load(imageUrl)
                .apply(RequestOptions().placeholder(R.drawable.avatar).error(R.drawable.avatar))
                .into(findViewById<CircleImageView>(R.id.image))
            findViewById<ImageView>(R.id.image).visibility = View.VISIBLE

        }


    }

    private fun setListeners() {
        // The caller's listener runs before dismiss, so it still sees the dialog showing.
        findViewById<Button>(R.id.first_action_btn).setOnClickListener {
            if (positiveListener != null) {
                positiveListener.onClick(it)
            }
            dismiss()
        }

        findViewById<Button>(R.id.second_action_btn).setOnClickListener {
            if (negativeListener != null) {
                negativeListener.onClick(it)
            }
            dismiss()
        }
    }

}
