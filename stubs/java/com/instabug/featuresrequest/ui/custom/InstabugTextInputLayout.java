// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the text input layout of its forms.
package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class InstabugTextInputLayout extends TextInputLayout {
    public InstabugTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True while the layout shows an error; the focus listeners then colour the hint as an error. */
    public boolean isValid() {
        return getError() != null;
    }
}
