/*
 * Static values shared app-wide; clickCount paces AdShower.showAd.
 */
package zenlenor.weightconverter.core;

public class AppConstants {
    public static String storeUrl = "http://play.google.com/store/apps/details?id=";

    public static int clickCount = 0;
}
