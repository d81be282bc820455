package com.symerex.raye7fen.ui.popups

import android.content.Intent
import android.view.View
import com.symerex.raye7fen.ui.feature.profile.ProfileActivity

/**
 * Opens the profile of the user whose picture the dialog shows, then closes the dialog.
 */
internal class ProfileClickListener(private val fragment: ImageDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.requireContext(), ProfileActivity::class.java)
        intent.putExtra("user_id_extra", fragment.arguments?.getInt("user_id_extra") ?: 0)
        fragment.startActivity(intent)
        fragment.dismiss()
    }
}
