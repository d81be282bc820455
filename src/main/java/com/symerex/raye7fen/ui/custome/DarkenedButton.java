/*
 * An AppCompatButton whose three constructors each attach a PressShadeListener built around the
 * button as its touch listener, so buttons created in code and buttons inflated from XML get it
 * alike.
 */
package com.symerex.raye7fen.ui.custome;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class DarkenedButton extends AppCompatButton {
    public DarkenedButton(Context context) {
        super(context);

        setOnTouchListener(new PressShadeListener(this));

    }

    public DarkenedButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener(new PressShadeListener(this));

    }

    public DarkenedButton(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);

        setOnTouchListener(new PressShadeListener(this));

    }
}
