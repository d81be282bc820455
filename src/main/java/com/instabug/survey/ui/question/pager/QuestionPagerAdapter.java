/*
 * Feeds a view pager from a list of survey question fragments built in advance. Each page index
 * returns the fragment at that list index, the page count is the list size, and getItem,
 * getFragment and getQuestion all return the same instance. The caller's list is kept by
 * reference, not copied.
 */
package com.instabug.survey.ui.question.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.instabug.survey.ui.question.BaseSurveyFragment;

import java.util.List;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseSurveyFragment> questions;

    public QuestionPagerAdapter(FragmentManager fm, List<BaseSurveyFragment> questions) {
        super(fm);
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getQuestion(position);
    }

    public Fragment getFragment(int position) {
        return getQuestion(position);
    }

    public BaseSurveyFragment getQuestion(int position) {
        return questions.get(position);
    }
}
