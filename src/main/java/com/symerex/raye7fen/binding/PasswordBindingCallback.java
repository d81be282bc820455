/*
 * Copies the password field's current text into the bound user's last name whenever
 * SignUpFormBindingImpl's text watcher reports an edit.
 */
package com.symerex.raye7fen.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symerex.raye7fen.model2.UserProfile;

class PasswordBindingCallback implements InverseBindingListener {

    /**
     * The binding is read at each call, so the user that was most recently set is the one that
     * receives the text.
     */
    final SignUpFormBindingImpl binding;

    PasswordBindingCallback(SignUpFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of user.lastName
        String callbackArg = TextViewBindingAdapter.getTextString(binding.passwordInput);
        UserProfile user = binding.user;
        final boolean hasCallbackArg = user != null;

        // With no user bound, the edit is simply dropped.
        if (hasCallbackArg) {
            user.setLastName(callbackArg);
        }
    }

}
