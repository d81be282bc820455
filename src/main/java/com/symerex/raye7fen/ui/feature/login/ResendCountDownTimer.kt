/*
 * Counts down on the verify screen, writing the remaining seconds into tv_timer. When it finishes,
 * it hides the timer and makes the resend link clickable again.
 */
package com.symerex.raye7fen.ui.feature.login

import android.os.CountDownTimer
import android.widget.TextView
import com.symerex.raye7fen.R
import android.view.View

class ResendCountDownTimer(private val fragment: VerifyCodeFragment, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.activity?.run {
            // Seconds are written without padding: 45000 ms left shows 0:45, and 5000 ms shows
            // 0:5.
            findViewById<TextView>(R.id.tv_timer)?.text = "0:" + millisUntilFinished / 1000
        }
    }

    override fun onFinish() {
        fragment.activity?.run {
            findViewById<TextView>(R.id.tv_timer)?.visibility = View.GONE
            findViewById<TextView>(R.id.tv_resendCode)?.isClickable = true
        }
    }
}
