// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the listener of a survey's questions.
package com.instabug.survey.ui.question;

import com.instabug.survey.models.Question;

public interface QuestionListener {
    /** An option or a star rating was chosen. */
    void onQuestionAnswered(Question question);

    /** An NPS score was chosen. */
    void onSurveyAnswered(Question question);

    /** A text answer changed. */
    void onQuestionChanged(Question question);
}
