/*
 * Converts a weight typed into any one of ten unit fields into the other nine, and switches the
 * unit labels between English and Hindi. Each field's TextWatcher records its unit in changedField
 * and calls convertFrom. convertFrom passes the text to WeightConverter and, if the conversion
 * succeeds, calls updateOtherFields to rewrite the remaining fields from the converter's getters.
 * The shared updating flag stops those programmatic rewrites from starting new conversions. Ads
 * are set up at the end of onCreate: a banner is posted at once and an interstitial after a delay,
 * both on the main looper, and onDestroy cancels whichever is still pending.
 */
package zenlenor.weightconverter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zenlenor.weightconverter.R;

import zenlenor.weightconverter.core.AdShower;
import zenlenor.weightconverter.core.KeyboardHelper;
import zenlenor.weightconverter.core.Notifier;
import zenlenor.weightconverter.core.SharedPrefs;
import zenlenor.weightconverter.core.WeightConverter;
import zenlenor.weightconverter.core.WeightUnit;

public class MainActivity extends BaseActivity {
    /**
     * Assigned to this activity in onCreate and used for toasts and for ad loading, including from
     * the posted runnables.
     */
    Context context;
    /**
     * Tag passed to Notifier.logError by every catch block in this class.
     */
    String logTag = "MainActivity";
    // Set while fields are being rewritten, so the text watchers ignore those changes
    boolean updating = false;
    /**
     * Created in onCreate; convert stores a value in it, and the get methods read that value back
     * as text for each unit.
     */
    WeightConverter converter;
    TextView kilogramLabel,gramLabel,milligramLabel,poundLabel,ounceLabel,tonLabel,stoneLabel,imperialTonLabel,tonneLabel,cattyLabel;
    EditText kilogramInput,gramInput,milligramInput,
            poundInput,ounceInput,tonInput,stoneInput,imperialTonInput,tonneInput,cattyInput;
    RadioButton englishButton,hindiButton;
    /**
     * Source unit of the current edit. A watcher sets it just before calling convertFrom; convert
     * reads it to know the input unit, and updateOtherFields reads it to skip that field. It
     * returns to Unknown after a successful update or a clear.
     */
    WeightUnit changedField;
    ScrollView scrollLayout;
    /**
     * Both handlers run on the main looper, and each is kept as a field so onDestroy can remove
     * its task with removeCallbacks.
     */
    Handler uiHandler, interstitialHandler;
    AdShower adLoader;

    SharedPrefs settings;
    private AdView adView;
    /**
     * Posted by setUpAds, so adView and context must already be assigned; onCreate assigns both
     * before it calls setUpAds.
     */
    Runnable loadBannerTask = new Runnable() {
        @Override
        public void run() {
            adLoader.loadBanner(adView, context);
        }
    };

    /**
     * This runs once, after the ad_delay interval, on the main looper, unless the activity is
     * destroyed first.
     */
    Runnable loadInterstitialTask = new Runnable() {
        @Override
        public void run() {
            adLoader.loadInterstitial(context);

        }
    };

    /**
     * With Unknown, no field matches in updateOtherFields, so a call in this state would rewrite
     * all ten fields.
     */
    private void resetChangedField() {
        changedField = WeightUnit.Unknown;
    }

    /**
     * Writes every field except the source field, so the user's own text and cursor are left
     * alone. For example, typing into the pound field sets changedField to poundtextChanged, and
     * the other nine fields get new text. It runs inside convertFrom while updating is true, so
     * each setText fires the target field's watcher, which then does nothing. If a getter or
     * setText throws, the exception is logged, any later fields keep their old text, and
     * changedField is not reset.
     */
    private void updateOtherFields() {
        try {
            if(changedField != WeightUnit.kilogramtextChanged) {
                kilogramInput.setText(converter.getKilograms());
            }

            if(changedField != WeightUnit.gramtextChanged) {
                gramInput.setText(converter.getGrams());
            }

            if(changedField != WeightUnit.milligramtextChanged) {
                milligramInput.setText(converter.getMilligrams());
            }

            if(changedField != WeightUnit.poundtextChanged) {
                poundInput.setText(converter.getPounds());
            }
            if(changedField != WeightUnit.ouncetextChanged) {
                ounceInput.setText(converter.getOunces());
            }
            if(changedField != WeightUnit.tontextChanged) {
                tonInput.setText(converter.getShortTons());
            }
            if(changedField != WeightUnit.stonetextChanged) {
                stoneInput.setText(converter.getStones());
            }
            if(changedField != WeightUnit.imperialtontextChanged) {
                imperialTonInput.setText(converter.getImperialTons());
            }
            if(changedField != WeightUnit.tonnetextChanged) {
                tonneInput.setText(converter.getMetricTons());
            }
            if(changedField != WeightUnit.cattytextChanged) {
                cattyInput.setText(converter.getCatties());
            }

            // Reached only after all fields are written, so a failed update leaves the last source
            // unit in place until a watcher sets a new one.
            resetChangedField();
        }
        catch(Exception e) {
            Notifier.logError(logTag, e);
        }
    }

    /**
     * The interstitial delay comes from the ad_delay string resource and is parsed as milliseconds
     * with Long.parseLong. Text that is not a whole number throws NumberFormatException out of
     * onCreate.
     */
    private void setUpAds() {
        adLoader = new AdShower(context);
        uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(loadBannerTask);
        interstitialHandler = new Handler(Looper.getMainLooper());
        interstitialHandler.postDelayed(loadInterstitialTask, Long.parseLong(getString(R.string.ad_delay)));
    }

    /**
     * Unlike updateOtherFields, this does not set updating. Each setText("") therefore reaches
     * that field's watcher, which calls convertFrom with an empty string. What happens next
     * depends on what WeightConverter.convert returns for empty input.
     */
    private void clearFields() {
        kilogramInput.setText("");
        gramInput.setText("");
        milligramInput.setText("");
        poundInput.setText("");
        ounceInput.setText("");
        tonInput.setText("");
        stoneInput.setText("");
        imperialTonInput.setText("");
        tonneInput.setText("");
        cattyInput.setText("");
        resetChangedField();
    }

    /**
     * Called after a language switch and after a tap on the table. AdShower receives the activity
     * itself rather than the context field.
     */
    private void refreshAds() {
        adLoader.showAd(this);
    }
    /**
     * Entry point for all ten watchers. A call that arrives while updating is true returns at
     * once, which covers direct callers as well as the watchers' own checks. The flag stays set
     * for the whole conversion and is cleared in finally, so an exception cannot leave the
     * watchers switched off. When convert returns false, no field is changed and a toast is shown.
     */
    public void convertFrom(EditText textField) {
        try {
            if(updating) {
                return;
            }

            updating = true;

            String value = String.valueOf(textField.getText());

            // convert receives the raw field text and the source unit from changedField, so the
            // watcher must set changedField before this call.
            if(converter.convert(value, changedField)) {
                updateOtherFields();
            }
            else {
                Notifier.showToast(context, "Entered value could not be converted.");
            }
        }
        catch(Exception e) {
            Notifier.logError(logTag, e);
        }
        finally {
            updating = false;
        }
    }

    /**
     * Failures while hiding the keyboard are logged instead of propagating into the click handler.
     */
    public void hideKeyboard() {
        try {
            KeyboardHelper.hideKeyboard(this);
        }
        catch(Exception ex) {
            Notifier.logError(logTag, ex);
        }
    }

    /**
     * Resets the converter before clearing the fields, so any conversions started by the cleared
     * fields' watchers see the reset converter.
     */
    public void onClickClear(View view) {
        converter.reset();
        clearFields();
    }

    /**
     * setContentView must come before the findViewById calls. context and converter are assigned
     * before any listener can fire, and ads are set up last, after adView has been found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        converter = new WeightConverter();
        kilogramLabel = findViewById(R.id.kilogramTextView);
        gramLabel = findViewById(R.id.gramTextView);
        milligramLabel = findViewById(R.id.miligramTextView);
        poundLabel = findViewById(R.id.poundTextView);
        ounceLabel = findViewById(R.id.ounceTextView);
        tonLabel = findViewById(R.id.tonTextView);
        stoneLabel = findViewById(R.id.stoneTextView);
        imperialTonLabel = findViewById(R.id.impTonTextView);
        tonneLabel = findViewById(R.id.TonneTextView);
        cattyLabel = findViewById(R.id.cattyTextView);
        kilogramInput= findViewById(R.id.kgText);
        gramInput = findViewById(R.id.gText);
        milligramInput = findViewById(R.id.mgText);
        poundInput = findViewById(R.id.pText);
        ounceInput = findViewById(R.id.oText);
        tonInput = findViewById(R.id.tText);
        stoneInput = findViewById(R.id.stText);
        imperialTonInput = findViewById(R.id.imperialtonText);
        tonneInput = findViewById(R.id.tonneText);
        cattyInput = findViewById(R.id.cattyText);
        englishButton = findViewById(R.id.englishBtn);
        hindiButton = findViewById(R.id.hindiBtn);
        adView = findViewById(R.id.adView);
        scrollLayout = findViewById(R.id.scrolllayout);

        settings = SharedPrefs.getInstance(this);
        // Sets both radio buttons' checked state explicitly, so exactly one shows as selected. It
        // then replaces all ten unit labels with English text and calls refreshAds.
        englishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                englishButton.setChecked(true);
                hindiButton.setChecked(false);
                kilogramLabel.setText("Kilogram");
                gramLabel.setText("Gram");
                milligramLabel.setText("Milligram");
                poundLabel.setText("Pound");
                ounceLabel.setText("Ounce");
                tonLabel.setText("Ton(US)");
                stoneLabel.setText("Stone");
                imperialTonLabel.setText("Imperial Ton");
                tonneLabel.setText("Tonne");
                cattyLabel.setText("Catty");
                refreshAds();
            }
        });
        // Mirrors the English handler: it checks only the Hindi button, sets the Hindi label text
        // and calls refreshAds.
        hindiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                englishButton.setChecked(false);
                hindiButton.setChecked(true);
                kilogramLabel.setText("किलोग्राम");
                gramLabel.setText("ग्राम");
                milligramLabel.setText("मिलीग्राम");
                poundLabel.setText("पौंड");
                ounceLabel.setText("औंस");
                tonLabel.setText("टन (Us)");
                stoneLabel.setText("स्टोन");
                imperialTonLabel.setText("इम्पीरियल टन");
                tonneLabel.setText("टन");
                cattyLabel.setText("सातत्य");
                refreshAds();
            }
        });

        // Moves the cursor to the end of whatever text the kilogram field starts with.
        kilogramInput.setSelection(kilogramInput.getText().length());
        TableLayout tableLayout = findViewById(R.id.rlayout);
        // A tap on the table background closes the soft keyboard and calls refreshAds.
        tableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                refreshAds();
            }
        });

        // The same watcher pattern is repeated for all ten fields; only afterTextChanged does any
        // work. The updating check skips changes made by updateOtherFields, so only user edits set
        // changedField and start a conversion.
        kilogramInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without this check, each setText in updateOtherFields would overwrite
                // changedField before the rest of the fields had been written.
                if (!updating) {
                    changedField = WeightUnit.kilogramtextChanged;
                    convertFrom(kilogramInput);
                }
            }
        });

        gramInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    changedField = WeightUnit.gramtextChanged;
                    convertFrom(gramInput);
                }
            }
        });

        milligramInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    changedField = WeightUnit.milligramtextChanged;
                    convertFrom(milligramInput);
                }
            }
        });

        poundInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    changedField = WeightUnit.poundtextChanged;
                    convertFrom(poundInput);
                }
            }
        });


        ounceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    changedField = WeightUnit.ouncetextChanged;
                    convertFrom(ounceInput);
                }
            }
        });


        tonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    changedField = WeightUnit.tontextChanged;
                    convertFrom(tonInput);
                }
            }
        });

        stoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    changedField = WeightUnit.stonetextChanged;
                    convertFrom(stoneInput);
                }
            }
        });

        imperialTonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    changedField = WeightUnit.imperialtontextChanged;
                    convertFrom(imperialTonInput);
                }
            }
        });

        tonneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    changedField = WeightUnit.tonnetextChanged;
                    convertFrom(tonneInput);
                }
            }
        });


        // Last of the ten watchers; after it is added, each field's edits convert the other nine.
        cattyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    changedField = WeightUnit.cattytextChanged;
                    convertFrom(cattyInput);
                }
            }
        });
        // Runs after every view and listener exists, because the banner task uses adView as soon
        // as the main looper runs it.
        setUpAds();
        // Stores Boolean.TRUE through the SharedPrefs singleton fetched earlier in onCreate.
        settings.setCheckAds(Boolean.TRUE);

    }

    /**
     * Removes whichever ad task is still queued, so neither runs after the activity is destroyed.
     * The interstitial task is the one most likely to still be pending, because it waits for the
     * ad_delay interval.
     */
    @Override
    protected void onDestroy() {
        uiHandler.removeCallbacks(loadBannerTask);
        interstitialHandler.removeCallbacks(loadInterstitialTask);
        super.onDestroy();
    }
}
