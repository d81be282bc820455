// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a survey question.
package com.instabug.survey.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** {"id", "title", "text", "type": "mcq", "text", "star_rate" or "nps", "options": [...]} */
public class Question implements Serializable {
    private long id;
    private String title;
    private String text;
    private QuestionType type;
    private final ArrayList<String> options = new ArrayList<>();
    private String answer;

    public enum QuestionType {
        MCQ,
        TEXT,
        STAR_RATE,
        NPS
    }

    public static Question fromJson(JSONObject json) throws JSONException {
        Question question = new Question();
        question.id = json.getLong("id");
        question.title = json.optString("title");
        question.text = json.optString("text", question.title);
        question.type = QuestionType.valueOf(json.getString("type").toUpperCase(java.util.Locale.US));
        JSONArray options = json.optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) {
            question.options.add(options.getString(i));
        }
        return question;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public QuestionType getType() {
        return type;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
