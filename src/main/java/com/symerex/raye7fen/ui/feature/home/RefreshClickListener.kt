/*
 * Handles a tap on the refresh button. After the NoOpClickListener base onClick runs, it calls
 * fragment.setLoading(true), just as HomeRefreshListener does for a swipe.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.symerex.raye7fen.ui.feature.base.NoOpClickListener

class RefreshClickListener(private val fragment: DriverHomeFragment) : NoOpClickListener() {
    override fun onClick(view: View) {
        super.onClick(view)
        fragment.setLoading(true)
    }
}
