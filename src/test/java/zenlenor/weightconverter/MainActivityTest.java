/*
 * Robolectric tests that start the app's launcher activity as MainActivity and drive it through
 * its views: the ten unit fields, the clear button, the language radio buttons, a tap on the
 * table, and the ads. Every test begins with launch(), which resets the static counters and the
 * SharedPrefs instance field before the activity is built, so values left by an earlier test
 * cannot leak in. Field texts are read in INPUTS order, and the expected arrays and label lists
 * follow that same order. Ad behaviour is observed through the stubs' public state: the banner's
 * stored request and the interstitial's static show counter.
 */
package zenlenor.weightconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.z.a_2;
import com.zenlenor.weightconverter.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import zenlenor.weightconverter.core.AppConstants;
import zenlenor.weightconverter.core.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Order matters: texts() and assertLabels index by it. The order is kilograms, grams,
     * milligrams, pounds, ounces, US tons, stones, imperial tons, tonnes, then catties, matching
     * the expected strings below.
     */
    static final int[] INPUTS = {R.id.kgText, R.id.gText, R.id.mgText, R.id.pText, R.id.oText,
            R.id.tText, R.id.stText, R.id.imperialtonText, R.id.tonneText, R.id.cattyText};

    MainActivity activity;

    @Before
    public void launch() throws Exception {
        // Process-wide state, which a real process sets up once
        AppConstants.clickCount = 0;
        // Clears the static field named instance, so nothing an earlier test stored there
        // survives. getDeclaredField throws NoSuchFieldException if that field is renamed.
        java.lang.reflect.Field prefs = SharedPrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // The stub's show counter is static; the ad test compares it before and after each click.
        a_2.shown = 0;
        Application app = RuntimeEnvironment.getApplication();
        // Starts whatever activity the manifest marks as launcher instead of naming MainActivity,
        // so the entry point is tested too. The cast below throws ClassCastException if that
        // activity is not a MainActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launched =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the activity visible, so views and
        // listeners exist before any test body runs.
        activity = (MainActivity) Robolectric.buildActivity(launched, intent).setup().get();
    }

    EditText input(int id) {
        return activity.findViewById(id);
    }

    /**
     * An empty field gives an empty string, so a fully cleared form prints as nine bare commas.
     */
    String[] texts() {
        String[] texts = new String[INPUTS.length];
        for (int i = 0; i < INPUTS.length; i++) {
            texts[i] = input(INPUTS[i]).getText().toString();
        }
        return texts;
    }

    @Test
    public void startOpensTheTenInputsWithTheCaretAtTheEndOfKilograms() {
        for (int id : INPUTS) {
            assertNotNull(input(id));
        }
        EditText kilograms = input(R.id.kgText);
        // The caret counts as at the end when the selection start equals the text length.
        assertEquals(kilograms.length(), kilograms.getSelectionStart());
        assertTrue(((RadioButton) activity.findViewById(R.id.englishBtn)).isChecked());
    }

    @Test
    public void typingConvertsIntoTheOtherFieldsAndEmptyingBlanksThem() {
        // One pound rewrites the other nine fields, and the typed field keeps "1". Results show
        // six significant digits with trailing zeros dropped: 1/14 stone = 0.0714285… becomes
        // 0.0714286, and 453592 mg has no decimal point.
        input(R.id.pText).setText("1");
        assertEquals("[0.453592, 453.592, 453592, 1, 16, 0.0005, 0.0714286, 0.000446429, 0.000453593, 0.755988]",
                Arrays.toString(texts()));

        input(R.id.gText).setText("2.50");
        // The field being edited is not reformatted, so "2.50" stays while 2.5 g shows as 0.0025
        // kg.
        assertEquals("2.50", input(R.id.gText).getText().toString());
        assertEquals("0.0025", input(R.id.kgText).getText().toString());

        // Emptying one field blanks all the others instead of writing zeros.
        input(R.id.gText).setText("");
        assertEquals("[, , , , , , , , , ]", Arrays.toString(texts()));
    }

    @Test
    public void unparseableTextCountsAsZeroAndIsLogged() {
        input(R.id.kgText).setText("1");
        // Cleared after the valid entry, so only the log from "." is counted.
        ShadowLog.clear();
        input(R.id.kgText).setText(".");
        assertEquals(".", input(R.id.kgText).getText().toString());
        // The unparseable text stays as typed, and the zero it counts as shows as a blank grams
        // field rather than "0".
        assertEquals("", input(R.id.gText).getText().toString());
        assertEquals(1, ShadowLog.getLogsForTag("WeightConverter").size());
        assertTrue(ShadowLog.getLogsForTag("WeightConverter").get(0).throwable instanceof NumberFormatException);
    }

    @Test
    public void clearEmptiesEveryField() {
        input(R.id.tonneText).setText("3");
        TableLayout table = activity.findViewById(R.id.rlayout);
        // The clear button is taken as the table's last child, so adding a row after it breaks
        // this lookup.
        Button clear = (Button) table.getChildAt(table.getChildCount() - 1);
        clear.performClick();
        assertEquals("[, , , , , , , , , ]", Arrays.toString(texts()));
        // Conversion must still work after clearing: 16 ounces gives 1 pound.
        input(R.id.oText).setText("16");
        assertEquals("1", input(R.id.pText).getText().toString());
    }

    @Test
    public void languageButtonsRelabelEachRowWithItsFieldsUnit() {
        String[] english = {"Kilogram", "Gram", "Milligram", "Pound", "Ounce", "Ton(US)", "Stone",
                "Imperial Ton", "Tonne", "Catty"};
        String[] hindi = {"किलोग्राम", "ग्राम", "मिलीग्राम", "पौंड", "औंस", "टन (Us)", "स्टोन",
                "इम्पीरियल टन", "टन", "सातत्य"};
        RadioButton englishButton = activity.findViewById(R.id.englishBtn);
        RadioButton hindiButton = activity.findViewById(R.id.hindiBtn);
        assertLabels(english);

        hindiButton.performClick();
        assertTrue(hindiButton.isChecked());
        assertFalse(englishButton.isChecked());
        assertLabels(hindi);

        englishButton.performClick();
        assertTrue(englishButton.isChecked());
        assertFalse(hindiButton.isChecked());
        assertLabels(english);
    }

    /** Each label must sit in the same row as the field that converts its unit. */
    void assertLabels(String[] labels) {
        for (int i = 0; i < INPUTS.length; i++) {
            // Each input must sit directly in a TableRow whose first child is the label TextView;
            // any other nesting fails the cast.
            TableRow row = (TableRow) input(INPUTS[i]).getParent();
            assertEquals(labels[i], ((TextView) row.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void tableTapHidesTheKeyboard() {
        EditText kilograms = input(R.id.kgText);
        kilograms.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the soft input first, so the tap afterwards has something to hide.
        keyboard.showSoftInput(kilograms, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        activity.findViewById(R.id.rlayout).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void startStoresCheckAds() {
        // The activity must write CHECK_ADS as true into the file named AgeCalculator; false is
        // what this read returns if nothing was written.
        assertTrue(activity.getSharedPreferences("AgeCalculator", Context.MODE_PRIVATE)
                .getBoolean("CHECK_ADS", false));
    }

    @Test
    public void adsShowBannerThenTheInterstitialOnTheSecondAndSixthOfTen() {
        AdView banner = activity.findViewById(R.id.adView);
        // A non-null request shows that b() was called on the banner during start.
        assertNotNull(banner.request);

        TextView hindiButton = activity.findViewById(R.id.hindiBtn);
        hindiButton.performClick();
        hindiButton.performClick();
        // Clicks made before the ad delay has passed are not counted.
        assertEquals(0, AppConstants.clickCount);

        // ad_delay is a string resource in milliseconds; parseLong throws if it is not a plain
        // integer.
        long delay = Long.parseLong(activity.getString(R.string.ad_delay));
        // Idling the main looper for that long also runs the stub interstitial's posted load
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
        StringBuilder shows = new StringBuilder();
        for (int click = 1; click <= 10; click++) {
            // A click counts as a show only if the counter rose during it.
            int before = a_2.shown;
            hindiButton.performClick();
            if (a_2.shown > before) {
                shows.append(click).append(' ');
            }
        }
        // Each click number is followed by a space, hence the trailing one; only clicks 2 and 6 of
        // the ten show the interstitial.
        assertEquals("2 6 ", shows.toString());
    }
}
