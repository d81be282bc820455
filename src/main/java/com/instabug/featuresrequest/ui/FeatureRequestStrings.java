/*
 * Loads a string resource and shortens it with StringUtility.trimString using a limit of 20.
 */
package com.instabug.featuresrequest.ui;

import android.content.Context;

import com.instabug.library.util.StringUtility;

public class FeatureRequestStrings {

    public static String getTrimmedString(int resId, Context context){
        return StringUtility.trimString(context.getString(resId), 20);
    }
}
