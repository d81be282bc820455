// Stand-in for the Instabug SDK (not served by any registry): the survey theme choice.
package com.instabug.survey.text;

import com.instabug.library.InstabugColorTheme;
import com.instabug.survey.R;

public class ThemeResolver {
    public static int resolveTheme(InstabugColorTheme theme) {
        return theme == InstabugColorTheme.InstabugColorThemeDark ? R.style.InstabugSurveyDark : R.style.InstabugSurveyLight;
    }
}
