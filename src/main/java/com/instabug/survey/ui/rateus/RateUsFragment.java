/*
 * Shows a rate-us screen for a single question. initViews tints the thanks image and the title
 * with the primary color, shows the partial close button and hides the store link outside store
 * builds. onViewCreated then puts the question text on screen. The question arrives in the
 * arguments and is read in onCreate before the view callbacks use it, and getSurveyType reports
 * whatever answer that question already carries.
 */
package com.instabug.survey.ui.rateus;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.library.Instabug;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.Colorizer;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.text.TextFitter;
import com.instabug.survey.ui.question.BaseSurveyFragment;
import com.instabug.survey.ui.question.QuestionListener;

public class RateUsFragment extends BaseSurveyFragment {

    private TextView titleView;
    private TextView storeLink;
    private ImageView thanksImage;

    public static RateUsFragment newInstance(Question question,
            QuestionListener presenter) {
        RateUsFragment rateUsFragment = new RateUsFragment();
        Bundle extras = new Bundle();
        extras.putSerializable("question", question);
        rateUsFragment.setArguments(extras);
        rateUsFragment.setPresenter(presenter);
        return rateUsFragment;
    }

    void bindQuestion(Question question) {
        questionText.setText(question.getText());
    }

    @Override
    public String getSurveyType() {
        // This screen sets no answer itself, so the value reported is the one the question was
        // created with.
        return question.getAnswer();
    }

    @Override
    protected int getLayout() {
        return R.layout.survey_rate_us_fragment;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        questionText =
                (TextView) rootView.findViewById(R.id.txt_rate_us_question);
        titleView = (TextView) rootView.findViewById(R.id.txt_rate_us_title);
        storeLink = (TextView) rootView.findViewById(R.id.txt_rate_us_question);

        thanksImage = (ImageView) findViewById(R.id.instabug_img_thanks);
        thanksImage.setColorFilter(Instabug.getPrimaryColor());
        Drawable backgroundDrawable =
                ContextCompat.getDrawable(getContext(), R.drawable.ic_thanks_background);
        Colorizer.getPrimaryColorTintedDrawable(backgroundDrawable);
        //noinspection deprecation
        thanksImage.setBackgroundDrawable(backgroundDrawable);
        titleView.setTextColor(Instabug.getPrimaryColor());

        partialCloseButton.setVisibility(View.VISIBLE);
        // Close-button clicks are routed to this fragment's onClick.
        partialCloseButton.setOnClickListener(this);

        // Hide the store link if this isn't a store version
        if (!InstabugDeviceProperties.isStoreVersion(getContext())) {
            storeLink.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across configuration changes lets the question field survive a
        // rotation without being reread.
        setRetainInstance(true);
        question = //noinspection ConstantConditions
                (Question) getArguments().getSerializable("question");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so the text is refitted whenever the screen comes back into view.
        TextFitter.fitTextCompact(storeLink);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on question having been read in onCreate, which runs before onViewCreated.
        bindQuestion(question);
    }
}
