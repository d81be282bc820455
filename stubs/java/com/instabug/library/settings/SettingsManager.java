// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the SDK's settings store.
package com.instabug.library.settings;

import android.content.Context;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;

import java.util.Locale;

/**
 * Values set through the facade and read by the SDK parts, kept for the life of the process.
 * The stand-in server's base URL is a setting: the system property "instabug.base.url", or
 * setBaseUrl; it defaults to this machine.
 */
public class SettingsManager {
    private static SettingsManager instance;
    private Context applicationContext;
    private String appToken;
    private String identifiedUsername;
    private String identifiedEmail;
    private String enteredUsername;
    private String enteredEmail;
    private InstabugCustomTextPlaceHolder placeHolders = new InstabugCustomTextPlaceHolder();
    private InstabugColorTheme theme = InstabugColorTheme.InstabugColorThemeLight;
    private int primaryColor = 0xFF1D82DC;
    private Locale locale;
    private String baseUrl;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    public Context getApplicationContext() { return applicationContext; }
    public void setApplicationContext(Context context) { this.applicationContext = context; }
    public String getAppToken() { return appToken; }
    public void setAppToken(String appToken) { this.appToken = appToken; }
    public String getIdentifiedUsername() { return identifiedUsername; }
    public String getIdentifiedEmail() { return identifiedEmail; }

    public void setIdentifiedUser(String username, String email) {
        this.identifiedUsername = username;
        this.identifiedEmail = email;
    }

    public String getEnteredUsername() { return enteredUsername; }
    public void setEnteredUsername(String enteredUsername) { this.enteredUsername = enteredUsername; }
    public String getEnteredEmail() { return enteredEmail; }
    public void setEnteredEmail(String enteredEmail) { this.enteredEmail = enteredEmail; }
    public InstabugCustomTextPlaceHolder getPlaceHolders() { return placeHolders; }
    public void setPlaceHolders(InstabugCustomTextPlaceHolder placeHolders) { this.placeHolders = placeHolders; }
    public InstabugColorTheme getTheme() { return theme; }
    public void setTheme(InstabugColorTheme theme) { this.theme = theme; }
    public int getPrimaryColor() { return primaryColor; }
    public void setPrimaryColor(int primaryColor) { this.primaryColor = primaryColor; }
    public Locale getLocale() { return locale; }
    public void setLocale(Locale locale) { this.locale = locale; }

    public String getBaseUrl() {
        if (baseUrl != null) {
            return baseUrl;
        }
        return System.getProperty("instabug.base.url", "http://localhost:8090/api/sdk/v3/");
    }

    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }
}
