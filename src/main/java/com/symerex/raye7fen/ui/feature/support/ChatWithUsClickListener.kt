/*
 * Sends taps on the chat button to the service's toggleMenu, which expands or collapses the
 * contact menu.
 */
package com.symerex.raye7fen.ui.feature.support

import android.view.View

import com.symerex.raye7fen.ui.feature.support.SupportFloatingService.Companion.toggleMenu

class ChatWithUsClickListener(private val service: SupportFloatingService) : View.OnClickListener {
    override fun onClick(view: View) {
        service.toggleMenu()
    }
}
