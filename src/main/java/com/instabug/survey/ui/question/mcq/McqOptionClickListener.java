/*
 * Handles a tap on one option row: it moves the adapter's selection to its fixed position and
 * redraws, then passes the view and option text to the adapter's listener.
 */
package com.instabug.survey.ui.question.mcq;

import android.view.View;

class McqOptionClickListener implements View.OnClickListener {
    final McqAdapter adapter;
    final int position;
    final String answer;

    McqOptionClickListener(McqAdapter adapter, int position, String answer) {
        this.adapter = adapter;
        this.position = position;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        adapter.selectPosition(position);
        adapter.listener.onAnswerSelected(v, answer);
    }
}
