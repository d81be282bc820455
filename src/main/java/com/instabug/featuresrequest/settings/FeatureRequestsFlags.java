/*
 * Holds two in-memory switches for voting and commenting in a lazily created singleton. Both start
 * enabled and nothing persists them, so each new process begins with both true again.
 */
package com.instabug.featuresrequest.settings;

public class FeatureRequestsFlags {

    private static FeatureRequestsFlags instance;
    private boolean voteEnabled = true;
    private boolean commentEnabled = true;

    private FeatureRequestsFlags() {

    }

    public static FeatureRequestsFlags getInstance() {
        if (instance == null) {
            instance = new FeatureRequestsFlags();
        }
        return instance;
    }

    public boolean isVoteEnabled() {
        return voteEnabled;
    }

    public boolean isCommentEnabled() {
        return commentEnabled;
    }

    public void setVoteEnabled(boolean voteEnabled) {
        this.voteEnabled = voteEnabled;
    }

    public void setCommentEnabled(boolean commentEnabled) {
        this.commentEnabled = commentEnabled;
    }
}
