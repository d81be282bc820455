// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the five-star rating bar.
package com.instabug.survey.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.Instabug;

/** Five stars; tapping star n sets the rating to n and reports it as coming from the user. */
public class RatingView extends LinearLayout {
    private final TextView[] stars = new TextView[5];
    private float rating;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChanged(RatingView ratingView, float rating, boolean fromUser);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < stars.length; i++) {
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setTextSize(32);
            star.setPadding(12, 0, 12, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(value, true);
                }
            });
            stars[i] = star;
            addView(star);
        }
        setRating(0, false);
    }

    public float getRating() {
        return rating;
    }

    /** Shows the rating; the listener hears of it only when it comes from the user. */
    public void setRating(float rating, boolean fromUser) {
        this.rating = rating;
        for (int i = 0; i < stars.length; i++) {
            boolean on = i < rating;
            stars[i].setText(on ? "\u2605" : "\u2606");
            stars[i].setTextColor(on ? Instabug.getPrimaryColor() : Color.GRAY);
        }
        if (fromUser && listener != null) {
            listener.onRatingChanged(this, rating, true);
        }
    }

    public void setOnRatingBarChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
