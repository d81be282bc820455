// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the survey theme choice.
package com.instabug.survey.text;

import com.instabug.library.InstabugColorTheme;
import com.instabug.survey.R;

public class ThemeResolver {
    public static int resolveTheme(InstabugColorTheme theme) {
        return theme == InstabugColorTheme.InstabugColorThemeDark ? R.style.InstabugSurveyDark : R.style.InstabugSurveyLight;
    }
}
