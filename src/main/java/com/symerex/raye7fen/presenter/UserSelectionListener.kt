package com.symerex.raye7fen.presenter

import com.symerex.raye7fen.model2.UserProfile

/**
 * The parameter type is non-null, so callers cannot pass a null profile.
 */
interface UserSelectionListener {
    // Does nothing unless an implementer overrides it
    fun onUserSelected(user: UserProfile) {

    }
}
