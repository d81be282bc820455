/*
 * Shared singleton click listener whose clicks have no effect.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.View

internal object NoOpClickListener : View.OnClickListener{
    override fun onClick(v: View?) {
        //Ignore
    }

}
