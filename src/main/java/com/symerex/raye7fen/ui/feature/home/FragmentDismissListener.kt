package com.symerex.raye7fen.ui.feature.home

import android.content.DialogInterface

// Listener that resumes the fragment when the dialog is dismissed
class FragmentDismissListener(private val fragment: HomeFragment) : DialogInterface.OnDismissListener {

    // Resumes the fragment when the dialog is dismissed
    override fun onDismiss(dialog: DialogInterface) {
        // Calling onResume directly makes the fragment reload its trips once the dialog closes.
        fragment.onResume()
    }
}
