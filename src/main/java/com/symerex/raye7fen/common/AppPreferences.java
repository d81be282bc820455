/*
 * Wraps one private SharedPreferences file as a process-wide singleton with typed getters and
 * setters for session strings, trip and pickup counters, day selections and a UserProfile stored
 * as Gson JSON under the "user" key. The file and its single editor live in static fields that
 * only the first getInstance call fills, so every other method depends on getInstance having run
 * once. Each setter writes through the shared editor and then calls apply, which commits in the
 * background. getCompleteUser and clearUserData are built on getUser and saveUser.
 */
package com.symerex.raye7fen.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.symerex.raye7fen.model2.UserProfile;

import com.google.gson.Gson;

public class AppPreferences {

    private static AppPreferences instance = null;
    private static SharedPreferences prefs;
    /**
     * One editor is reused by every setter, and each apply commits every edit pending on it, not
     * only the one just made.
     */
    private static SharedPreferences.Editor editor;

    private AppPreferences() {
    }

    /**
     * Synchronized so that concurrent first calls create one instance; the context is read only on
     * that first call, so later calls with another context get the same file.
     */
    public synchronized static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences();
            prefs = context.getSharedPreferences("Raye7Prefs_v2", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
        return instance;
    }


    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    // Returns the stored user only when the profile is fully filled in.
    public UserProfile getCompleteUser() {
        // The checks run in order and the first failing one returns null; an unverified user fails
        // before any profile field is read.
        UserProfile user = getUser();
        if (user != null) {
            if (!user.isVerified()) {
                return null;
            }
            if (user.getFirstName() == null) {
                return null;
            }
            if (user.getGender() == null) {
                return null;
            }
            if (user.getHome() == null) {
                return null;
            }
            if (user.getWork() == null) {
                return null;
            }
            if (user.getUsageMode() == null) {
                return null;
            }
            if (user.getWorkArrivalTime() == null) {
                return null;
            }
            if (user.getWorkDepartureTime() == null) {
                return null;
            }
            // A personal image equal to "file.jpg" counts as not set.
            if (user.getPersonalImage().equals("file.jpg")) {
                return null;
            }
            // The user needs at least one community, and the first one in the list must be
            // visible; a visible community later in the list does not count.
            if (!(user.getCommunities().size() > 0 && user.getCommunities().get(0).isVisible())) {
                return null;
            }
        } else {
            return null;
        }
        return user;
    }

    public String getDeviceToken() {
        return getString("device_token", "");
    }

    public int getStoppedPickup() {
        return getInt("stopped_pickup", 0);
    }

    public int getStoppedTrip() {
        return getInt("stopped_trip", 0);
    }

    public String getAccessToken() {
        return getString("AccessTokenPref", "");
    }


    public String getUid() {
        return getString("UIDPref", "");
    }





    public UserProfile getUser() {
        Log.d("user", "getUser: "+prefs.getString("user", ""));

        // Gson returns null for a null JSON string, so with no "user" key saved this yields null,
        // which getCompleteUser treats as incomplete.
        return new Gson().fromJson(prefs.getString("user", null),UserProfile.class);
    }



    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setStoppedTrip(int stopped) {
        editor.putInt("stopped_trip", stopped);
        editor.apply();
    }

    public String getString(String key, String backup) {
        return prefs.getString(key, backup);
    }

    public int getInt(String key, int backup) {
        return prefs.getInt(key, backup);
    }
    public String getClientId() {
        return getString("ClientIdPref","");
    }


    public boolean getBoolean(String key, boolean backup) {
        return prefs.getBoolean(key, backup);
    }

    public void setFirebaseToken(String token) {
        editor.putString("firebase_token", token);
        editor.apply();
    }



    public void saveUser(UserProfile user) {
        Log.d("user", "userSavedSuccess:" + new Gson().toJson(user));
        // The whole profile is serialized on each save, so the stored JSON replaces the previous
        // one rather than merging fields.
        editor.putString("user", new Gson().toJson(user));
        editor.apply();

    }

    public void setStoppedPickup(int isStopped) {
        editor.putInt("stopped_pickup", isStopped);
        editor.apply();
    }

    // Clears all preferences but keeps the user, the device token and the intro/tutorial flags.
    public void clearUserData() {
        // The kept values are read before the clear; absent tutorial flags default to true and an
        // absent intro flag to false, and those defaults are then written back as real entries.
        boolean introShowed = getBoolean("intro_showed", false);
        boolean tutorialPass =
                getBoolean("tutorial_passenger", true);
        boolean tutorialDriver =
                getBoolean("tutorial_driver", true);
        UserProfile user = getUser();
        String old_device_token = getDeviceToken();
        // The clear is applied on its own first, so the values put back afterwards land on the
        // emptied file.
        editor.clear();
        editor.apply();
        saveUser(user);
        editor.putBoolean("intro_showed", introShowed).apply();
        editor.putBoolean("tutorial_passenger", tutorialPass).apply();
        editor.putBoolean("tutorial_driver", tutorialDriver).apply();
        setDeviceToken(old_device_token);
    }

    public void setDeviceToken(String token) {
        editor.putString("device_token", token);
        editor.apply();
    }

    /**
     * getCurrentUser, setCurrentUser and setUser only forward to getUser and saveUser, so every
     * name reads and writes the same "user" key.
     */
    public UserProfile getCurrentUser() {
        return getUser();
    }

    public void setCurrentUser(UserProfile user) {
        saveUser(user);
    }

    public void setUser(UserProfile user) {
        saveUser(user);
    }

    public int getResetDay() {
        return getInt("reset_day", 0);
    }

    public void setResetDay(int day) {
        editor.putInt("reset_day", day);
        editor.apply();
    }

    public int getSelectedDay() {
        return getInt("selected_day", 0);
    }

    public void setSelectedDay(int day) {
        editor.putInt("selected_day", day);
        editor.apply();
    }

    public int getPickupId() {
        return getInt("pickup_id", 0);
    }

    public void setPickupId(int pickupId) {
        editor.putInt("pickup_id", pickupId);
        editor.apply();
    }
}
