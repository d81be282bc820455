// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the 0-10 score picker.
package com.instabug.survey.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.Instabug;

/** Eleven cells, 0 to 10; a tap selects that score (highlighted) and reports it. */
public class NpsView extends LinearLayout {
    private final TextView[] cells = new TextView[11];
    private int score = -1;
    private OnSelectionListener listener;

    public interface OnSelectionListener {
        void onScoreSelected(int score);
    }

    public NpsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < cells.length; i++) {
            final int value = i;
            TextView cell = new TextView(context);
            cell.setText(String.valueOf(i));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 24, 0, 24);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setScore(value);
                    if (listener != null) {
                        listener.onScoreSelected(value);
                    }
                }
            });
            cells[i] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setScore(-1);
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        for (int i = 0; i < cells.length; i++) {
            cells[i].setBackgroundColor(i == score ? Instabug.getPrimaryColor() : Color.TRANSPARENT);
            cells[i].setTextColor(i == score ? Color.WHITE : Color.DKGRAY);
        }
    }

    public void setOnSelectionListener(OnSelectionListener listener) {
        this.listener = listener;
    }
}
