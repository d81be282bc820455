/*
 * Recolors a TextInputLayout's focused hint and error text by writing its private fields through
 * reflection. Any exception, such as NoSuchFieldException when no field has the given name, is
 * caught and printed, and the colors stay as they were.
 */
package com.instabug.featuresrequest.ui;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.library.Instabug;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TextInputLayoutHelper {

    public static void setFocusedHintColor(TextInputLayout layout, int color) {
        try{
            // Set hint focused color
            Field mFocusedTextColorField = layout.getClass().getDeclaredField("mFocusedTextColor");
            mFocusedTextColorField.setAccessible(true);
            // A single empty state set matches every view state, so the hint uses this one color
            // whatever the state.
            int[][] states = new int[][] { new int[0] };
            int[] colors = new int[] { color };
            ColorStateList myList = new ColorStateList(states, colors);
            mFocusedTextColorField.set(layout, myList);
            // Redraw hint focus state
            Method updateLabelState = layout.getClass().getDeclaredMethod("updateLabelState", boolean.class);
            updateLabelState.setAccessible(true);
            updateLabelState.invoke(layout, true);
            // Set error color
            setErrorTextColor(layout, ContextCompat.getColor(Instabug.getApplicationContext(), R.color.ib_fr_add_comment_error));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setErrorTextColor(TextInputLayout layout, int color){
        try {
            Field errorViewField = TextInputLayout.class.getDeclaredField("mErrorView");
            errorViewField.setAccessible(true);
            TextView mErrorView = (TextView) errorViewField.get(layout);
            Field mCurTextColor = TextView.class.getDeclaredField("mCurTextColor");
            mCurTextColor.setAccessible(true);
            mCurTextColor.set(mErrorView, color);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
