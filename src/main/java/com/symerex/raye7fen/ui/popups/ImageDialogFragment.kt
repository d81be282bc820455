/*
 * A DialogFragment that loads the image URL found in the "image_url_extra" argument into an image
 * view with Glide, with the title bar removed. When the "show_profile_extra" argument is true, it
 * also reveals a profile button wired to ProfileClickListener.
 */
package com.symerex.raye7fen.ui.popups

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.symerex.raye7fen.R

class ImageDialogFragment : DialogFragment() {
    companion object {}
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        // The feature is requested here, before the view is attached, because it cannot be changed
        // once content exists.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return  dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View? {
        return inflater.inflate(R.layout.image_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument must be present as a String; a missing bundle or value makes this cast
        // throw.
        val imageUrl = arguments?.get("image_url_extra") as String
        // The fragment must be attached when this runs, or activity!! throws.
        Glide.with(activity!!)
            .load(imageUrl)
            .apply(RequestOptions().placeholder(R.drawable.avatar).error(R.drawable.avatar))
            .into(requireView().findViewById<ImageView>(R.id.user_iv))
        // Comparing with true treats a missing bundle or flag as false, leaving the button hidden.
        if (arguments?.getBoolean("show_profile_extra") == true) {
            requireView().findViewById<Button>(R.id.profile_btn).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.profile_btn).setOnClickListener(ProfileClickListener(this))

        }
    }


}
