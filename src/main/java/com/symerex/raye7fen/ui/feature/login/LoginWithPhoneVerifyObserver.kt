/*
 * When the flag is true, replaces the mainLayout content with a new VerifyCodeFragment, using
 * enter, exit, pop-enter and pop-exit animations.
 */
package com.symerex.raye7fen.ui.feature.login

import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

class LoginWithPhoneVerifyObserver(private val activity: LoginWithPhoneActivity) : Observer<Boolean> {
    override fun onChanged(aBoolean: Boolean?) {
        if (aBoolean!!) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            // The back-stack entry lets back, or the re-enter number link, pop back to the phone
            // entry screen.
            transaction.addToBackStack("signup verify")
            transaction.setCustomAnimations(R.anim.grow_from_bottom_left_to_top_right, R.anim.shrink_from_top_right_to_bottom_left, R.anim.grow_from_top_left_to_bottom_right, R.anim.shrink_from_bottom_right_to_top_left)
            transaction.replace(R.id.mainLayout, VerifyCodeFragment())
            transaction.commit()
        }
    }
}
