/*
 * Copies the username field's current text into the bound user's first name whenever
 * SignUpFormBindingImpl's text watcher reports an edit.
 */
package com.symerex.raye7fen.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symerex.raye7fen.model2.UserProfile;

class UsernameBindingCallback implements InverseBindingListener {

    /**
     * The binding is read at each call, so the user that was most recently set is the one that
     * receives the text.
     */
    final SignUpFormBindingImpl binding;

    UsernameBindingCallback(SignUpFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of user.firstName
        String callbackArg = TextViewBindingAdapter.getTextString(binding.usernameInput);
        UserProfile user = binding.user;
        final boolean hasCallbackArg = user != null;

        // With no user bound, the edit is simply dropped.
        if (hasCallbackArg) {
            user.setFirstName(callbackArg);
        }
    }

}
