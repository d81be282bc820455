/*
 * Restyles the username underline on focus changes. Unlike the comment and email listeners, it
 * makes no validity check.
 */
package com.instabug.featuresrequest.ui.addcomment;

import android.view.View;

import com.instabug.featuresrequest.R;
import com.instabug.library.Instabug;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.view.ViewUtils;

class UnderlineFocusListener implements View.OnFocusChangeListener {
    final AddCommentFragment fragment;

    UnderlineFocusListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // When focused, the underline is 2dp and uses the primary color. When unfocused, it is 1dp
        // and uses the themed underline color.
        if (hasFocus) {
            fragment.usernameUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(fragment.getContext(), 2.0f);
            fragment.usernameUnderline.setBackgroundColor(Instabug.getPrimaryColor());
        } else {
            fragment.usernameUnderline.setBackgroundColor(AttrResolver.getColor(fragment.getContext(),
                    R.attr.ib_fr_add_comment_edit_text_underline_color));

            fragment.usernameUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(fragment.getContext(), 1.0f);
        }
        // This applies the height change made through the layout params.
        fragment.usernameUnderline.requestLayout();
    }
}
