/*
 * Restyles the comment field's underline and hint when the field gains or loses focus. The
 * underline is thicker while the field is focused.
 */
package com.instabug.featuresrequest.ui.addcomment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.TextInputLayoutHelper;
import com.instabug.library.Instabug;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.view.ViewUtils;

class CommentFocusListener implements View.OnFocusChangeListener {

    final AddCommentFragment fragment;

    CommentFocusListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // The height is changed on the layout params object itself, which does not schedule a
            // new layout on its own. requestLayout at the end makes the new height take effect.
            fragment.commentUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(fragment.getContext(), 2.0f);
            // When isValid() is true, the add-comment error color is used for the hint and
            // underline; otherwise the SDK primary color is used.
            if (fragment.commentLayout.isValid()) {
                TextInputLayoutHelper.setFocusedHintColor(fragment.commentLayout,
                        ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                fragment.commentUnderline.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));

            } else {
                TextInputLayoutHelper.setFocusedHintColor(fragment.commentLayout,
                        Instabug.getPrimaryColor());
                fragment.commentUnderline.setBackgroundColor(Instabug.getPrimaryColor());
            }
        } else {
            // On blur the hint goes back to the primary color, the underline takes the themed
            // underline color, and the height drops to 1dp.
            TextInputLayoutHelper.setFocusedHintColor(fragment.commentLayout,
                    Instabug.getPrimaryColor());
            fragment.commentUnderline.setBackgroundColor(AttrResolver.getColor(fragment.getContext(),
                    R.attr.ib_fr_add_comment_edit_text_underline_color));
            fragment.commentUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(fragment.getContext(), 1.0f);
        }
        fragment.commentUnderline.requestLayout();
    }
}
