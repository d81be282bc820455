/*
 * When the flag is true, a new SimpleBackFragment replaces R.id.bottom_content; a false value
 * leaves that content unchanged.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.R
import androidx.lifecycle.Observer
import com.symerex.raye7fen.common.replaceFrg
import com.symerex.raye7fen.ui.feature.home.community.SimpleBackFragment

class ShowFragmentObserver(private val activity: HomeActivity) : Observer<Boolean> {
  override fun onChanged(show: Boolean?) {
    if (show!!)
        activity.supportFragmentManager.replaceFrg(
            SimpleBackFragment(),
            R.id.bottom_content
            )
  }
}
