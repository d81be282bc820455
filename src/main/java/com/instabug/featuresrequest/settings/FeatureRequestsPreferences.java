/*
 * Persists the last chosen sort value as an int in the private "instabug_feature_requests" shared
 * preferences, and reads it back as 0 when none was saved. init must run before getInstance, which
 * otherwise returns null.
 */
package com.instabug.featuresrequest.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class FeatureRequestsPreferences {

    private static FeatureRequestsPreferences instance;
    private SharedPreferences preferences;
    /**
     * One editor is created in the constructor and reused for every write.
     */
    private SharedPreferences.Editor editor;

    private FeatureRequestsPreferences(Context context) {
        preferences = context.getSharedPreferences("instabug_feature_requests", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static void init(Context context) {
        instance = new FeatureRequestsPreferences(context);
    }

    public int getLastSortBy() {
        return preferences.getInt("last_sort_by_action", 0);
    }

    public static FeatureRequestsPreferences getInstance() {
        return instance;
    }

    public void setLastSortBy(int sort) {
        editor.putInt("last_sort_by_action", sort);
        editor.apply();
    }
}
