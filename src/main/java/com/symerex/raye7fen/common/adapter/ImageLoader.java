package com.symerex.raye7fen.common.adapter;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.symerex.raye7fen.R;

/**
 * Loads an image URL into an ImageView with Picasso, showing the avatar placeholder while it
 * loads, when it fails and when there is no URL.
 */
public class ImageLoader {

    public static void loadImage(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(R.drawable.ic_user_avatar);
            return;
        }
        Picasso.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.ic_user_avatar)
                .error(R.drawable.ic_user_avatar)
                .into(view);
    }
}
