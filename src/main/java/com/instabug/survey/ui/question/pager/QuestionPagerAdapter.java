package com.instabug.survey.ui.question.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;
import androidx.fragment.app.y;

import com.instabug.survey.ui.question.BaseSurveyFragment;

import java.util.List;

/**
 * Holds the given list itself, not a copy, so later changes to that list change which fragments
 * and how many this adapter reports.
 */
public class QuestionPagerAdapter extends y {

    private List<BaseSurveyFragment> questions;

    public QuestionPagerAdapter(n_2 fm, List<BaseSurveyFragment> questions) {
        super(fm);
        this.questions = questions;
    }

    @Override
    public int a() {
        return questions.size();
    }

    @Override
    public Fragment c(int position) {
        return getQuestion(position);
    }

    public BaseSurveyFragment getQuestion(int position) {
        return questions.get(position);
    }
}
