package com.symerex.raye7fen.location

import p.E
import p.b_2
import p.d_2

/**
 * Discards both responses and failures, for calls whose result is not needed.
 */
internal class SilentVoidCallback : d_2<Void> {
    override fun onResponse(call: b_2<Void>, response: E<Void>) {
        //do nothing here
    }

    override fun onFailure(call: b_2<Void>, t: Throwable) {
        // failures are ignored
    }
}
