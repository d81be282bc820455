/*
 * Keeps the base no-op click handling, then puts the home fragment into its loading state.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

import com.symerex.raye7fen.ui.feature.base.NoOpClickListener

class HomeFragmentClickListener(private val fragment: HomeFragment): NoOpClickListener() {
    override fun onClick(view: View) {
        super.onClick(view)
        fragment.setLoading(true)
    }
}
