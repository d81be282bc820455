/*
 * Shows every message id from the view model as a long toast, and logs a resend analytics event
 * only when the id is the code-sent string.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.widget.Toast
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.segment.analytics.Properties

internal class ResendCodeObserver(private val activity: SignupActivity) : Observer<Int>{


    override fun onChanged(t: Int?) {
        // t is a string resource id, so Toast.makeText below resolves it to its text.
        if (t!! == R.string.codeSent) {

        AnalyticsManager.getInstance(activity).logEventWithProperties("resend_email", Properties().putValue("user_phone_num","phone").putValue("screen","New"))

        }

        Toast.makeText(activity, t, Toast.LENGTH_LONG).show()
    }
}
