package com.MilaVo.videoapp.telugu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: whether the privacy policy was accepted (1) and the video tap
 * counter for the third-tap ad. Both read 0 when nothing is stored.
 */
public class Tlg_Vid_Preference {

    private static final String PREFS_NAME = "TeluguVideo";
    private static final String KEY_PRIVACY = "privacy";
    private static final String KEY_ADS = "ads";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getPrivacy(Context context) {
        return getPreferences(context).getInt(KEY_PRIVACY, 0);
    }

    public static void setPrivacy(Context context, int value) {
        getPreferences(context).edit().putInt(KEY_PRIVACY, value).apply();
    }

    public static int getAds(Context context) {
        return getPreferences(context).getInt(KEY_ADS, 0);
    }

    public static void setAds(Context context, int value) {
        getPreferences(context).edit().putInt(KEY_ADS, value).apply();
    }
}
