/*
 * Lazily creates one static instance backed by a private preferences file and writes the check-ads
 * flag to it.
 */
package zenlenor.weightconverter.core;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    private static SharedPreferences prefs;
    private static SharedPrefs instance;
    private static String prefsName = "AgeCalculator";
    private static String checkAdsKey = "CHECK_ADS";

    /**
     * Assigns the static prefs field, so constructing another instance directly also redirects the
     * singleton's writes.
     */
    public SharedPrefs(Context context, String prefName) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefs(context, prefsName);
        }

        return instance;
    }

    public void setCheckAds(Boolean checkAds) {
        // apply() writes to disk asynchronously; a null checkAds fails on unboxing.
        prefs.edit().putBoolean(checkAdsKey, checkAds).apply();
    }

}
