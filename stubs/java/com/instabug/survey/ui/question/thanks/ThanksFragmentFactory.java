// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the survey's thanks page.
package com.instabug.survey.ui.question.thanks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.instabug.library.Instabug;
import com.instabug.survey.R;

public class ThanksFragmentFactory {
    public static Fragment newInstance() {
        return new ThanksFragment();
    }

    /** "Thank you" with a check mark in the primary colour. */
    public static class ThanksFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.instabug_survey_thanks_fragment, container, false);
            ((ImageView) view.findViewById(R.id.instabug_img_thanks)).setColorFilter(Instabug.getPrimaryColor());
            return view;
        }
    }
}
