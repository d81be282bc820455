/*
 * Declares a single no-argument hook, onFinished, for implementers to provide.
 */
package com.symerex.raye7fen.ui.feature.firstmanonthemoon

interface FirstManCallback {
    fun onFinished()
}
