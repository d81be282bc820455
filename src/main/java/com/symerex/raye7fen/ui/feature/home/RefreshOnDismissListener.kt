package com.symerex.raye7fen.ui.feature.home

import android.content.DialogInterface

// Refreshes the fragment's content when the dialog is dismissed
class RefreshOnDismissListener(private val passengerFragment: HomeFragment) :
        DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface?) {
    passengerFragment.onResume()
  }
}
