package com.instabug.survey.ui.text;

/**
 * Runnable that, when run, registers the owning fragment as the text watcher on its answer field.
 */
class TextWatcherAttacher implements Runnable {
    final TextAnswerFragment owner;

    TextWatcherAttacher(TextAnswerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.answerField.addTextChangedListener(owner);
    }
}
