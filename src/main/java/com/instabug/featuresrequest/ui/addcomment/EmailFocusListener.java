/*
 * Restyles the email field's underline, hint and error flag when focus changes. The focused
 * underline is 2dp thick and the unfocused one is 1dp. Validity is read from emailInputLayout,
 * while the error flag is set on emailLayout, which is a separate field.
 */
package com.instabug.featuresrequest.ui.addcomment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.TextInputLayoutHelper;
import com.instabug.library.Instabug;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.view.ViewUtils;

class EmailFocusListener implements View.OnFocusChangeListener {
    final AddCommentFragment fragment;

    EmailFocusListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.emailUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(fragment.getContext(), 2.0f);

            // When emailInputLayout reports valid, errors are enabled on emailLayout and the error
            // color is applied. Otherwise errors are disabled and the primary color is used.
            if (fragment.emailInputLayout.isValid()) {
                fragment.emailLayout.setErrorEnabled(true);
                TextInputLayoutHelper.setFocusedHintColor(fragment.emailInputLayout,
                        ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                fragment.emailUnderline.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
            } else {
                fragment.emailLayout.setErrorEnabled(false);
                TextInputLayoutHelper.setFocusedHintColor(fragment.emailInputLayout,
                        Instabug.getPrimaryColor());
                fragment.emailUnderline.setBackgroundColor(Instabug.getPrimaryColor());
            }
        } else {
            // On blur the error flag is left as it was. Only the hint color, underline color and
            // height are reset.
            TextInputLayoutHelper.setFocusedHintColor(fragment.emailInputLayout,
                    Instabug.getPrimaryColor());
            fragment.emailUnderline.setBackgroundColor(AttrResolver.getColor(fragment.getContext(),
                    R.attr.ib_fr_add_comment_edit_text_underline_color));

            fragment.emailUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(fragment.getContext(), 1.0f);
        }
        // This is needed because the height was changed on the existing layout params, which does
        // not trigger a new layout by itself.
        fragment.emailUnderline.requestLayout();
    }
}
