/*
 * Backs a grid of multiple-choice options for one survey question, drawing each option string as a
 * row with text and a radio-style icon. A single selected index drives how every row is drawn. The
 * constructor seeds it from the question's stored answer, and selectAnswer can move it. A tap on a
 * row's text or icon goes through McqOptionClickListener, which sets the index, redraws the grid
 * and then tells the listener.
 */
package com.instabug.survey.ui.question.mcq;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.DrawableUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;

public class McqAdapter extends BaseAdapter {

    /**
     * Read by McqOptionClickListener on each tap; when it is null, getView attaches no click
     * handlers.
     */
    OnAnswerSelectedListener listener;

    public interface OnAnswerSelectedListener {
        void onAnswerSelected(View v, String answer);
    }

    /**
     * Index into the option list of the chosen row; -1 means none, so getSelectedAnswer returns
     * null.
     */
    private int selectedIndex = -1;
    private final LayoutInflater inflater;
    private Context context;
    private Question question;

    public McqAdapter(Activity context, Question question, OnAnswerSelectedListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.question = question;
        // Needs non-null options, since selectPreviousAnswer walks them without the null check
        // that getCount makes.
        selectPreviousAnswer(question);
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged makes the grid rebind every row, so the old choice loses its highlight
     * and the new one gains it.
     */
    final void selectPosition(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return question != null && question.getOptions() != null ? question.getOptions().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getOption(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.instabug_survey_mcq_item, null);
            holder.container = convertView.findViewById(R.id.mcq_item);
            holder.textView = convertView.findViewById(R.id.survey_optional_answer_textview);
            holder.selectorIcon = convertView.findViewById(R.id.selector_img);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.textView.setText(question.getOptions().get(position));

        // Both branches set background, text colour and icon, so a recycled row never keeps the
        // look of the row it showed before.
        if (position == selectedIndex) {
            // The highlight is the primary colour with its alpha byte replaced: 25 of 255 in the
            // light theme and 50 otherwise, so 0xFF1D82DC becomes 0x191D82DC in the light theme.
            if(Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight){
                DrawableUtils.setColor(holder.container, androidx.core.graphics.ColorUtils.setAlphaComponent(Instabug.getPrimaryColor(), 25));
            }
            else{
                DrawableUtils.setColor(holder.container, androidx.core.graphics.ColorUtils.setAlphaComponent(Instabug.getPrimaryColor(), 50));
            }

            holder.textView.setTextColor(AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_text_color_selected));
            holder.selectorIcon.setColorFilter(Instabug.getPrimaryColor());
            holder.selectorIcon.setImageResource(R.drawable.ic_mcq_selected);
        } else {
            DrawableUtils.setColor(holder.container, AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_unselected_bg));
            holder.textView.setTextColor(AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_text_color));
            holder.selectorIcon.setColorFilter(AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_radio_icon_color));
            holder.selectorIcon.setImageResource(R.drawable.ic_mcq_unselected);
        }

        // Listeners are rebuilt on each bind so they carry this row's position and text, not those
        // of the row the view last showed.
        if (listener != null) {
            holder.textView.setOnClickListener(createClickListener(question.getOptions().get(position), position));
            holder.selectorIcon.setOnClickListener(createClickListener(question.getOptions().get(position), position));
        }

        return convertView;
    }

    /**
     * Case-sensitive match in which the first equal option wins; a null answer or no match leaves
     * the index unchanged.
     */
    private void selectPreviousAnswer(Question question) {
        for (int i = 0; i < question.getOptions().size(); i++) {
            if (question.getAnswer() != null && question.getAnswer().equals(question.getOptions().get(i))) {
                selectedIndex = i;
                return;
            }
        }
    }

    public String getOption(int position) {
        return question.getOptions().get(position);
    }

    private View.OnClickListener createClickListener(final String answer, final int position) {
        return new McqOptionClickListener(this, position, answer);
    }

    public String getSelectedAnswer() {
        return selectedIndex == -1 ? null : getOption(selectedIndex);
    }

    /**
     * Matches ignoring case, so "yes" selects an option "Yes"; null or empty input, or no match,
     * leaves the selection as it was.
     */
    public void selectAnswer(String answer) {
        if (answer == null || answer.isEmpty())
            return;

        for (int i = 0; i < getCount(); i++) {
            if (getOption(i).equalsIgnoreCase(answer)) {
                selectedIndex = i;
                break;
            }
        }

    }

    private static class ViewHolder {
        LinearLayout container;
        TextView textView;
        ImageView selectorIcon;
    }
}
