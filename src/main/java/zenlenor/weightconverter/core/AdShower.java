/*
 * Keeps at most one interstitial object in a field, paces how often it is displayed, and sends a
 * request to a banner view along with a listener that logs errors. loadInterstitial builds a
 * request. One callback stores the delivered object and passes it a k whose a and b callbacks null
 * the field again, and the other callback nulls the field as well. showAd acts only while the
 * field is set. It uses the static AppConstants.clickCount, which every instance shares, to choose
 * which calls display the object.
 */
package zenlenor.weightconverter.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;
import com.zenlenor.weightconverter.R;

public class AdShower {

    String tag = "AdShower";

    /**
     * Null until a load delivers an object; showAd checks it before every use.
     */
    com.google.android.gms.ads.z.a_2 interstitialAd;


    /**
     * Hands the context and a callback that ignores its argument to n.a; nothing is requested
     * here, so showAd does nothing until loadInterstitial has filled the field.
     */
    public AdShower(Context context) {
        n.a(context, new com.google.android.gms.ads.y.c_2() {
            @Override
            public void a(com.google.android.gms.ads.y.b_2 initializationStatus) {
            }
        });

    }

    private void requestInterstitial(Context context) {

        com.google.android.gms.ads.f adRequest = new com.google.android.gms.ads.f.a_2().c();
        com.google.android.gms.ads.z.a_2.a(context, context.getString(R.string.intertitial_ad_unit_id), adRequest, new com.google.android.gms.ads.z.b_2() {

            // The parameter shadows the field, so the store below must qualify it with
            // AdShower.this.
            @Override
            public void b(com.google.android.gms.ads.z.a_2 interstitialAd) {
                // The interstitialAd reference stays null until an ad is loaded.

                AdShower.this.interstitialAd = interstitialAd;

                interstitialAd.b(new k() {

                    @Override
                    public void a() {
                        AdShower.this.interstitialAd = null;
                    }

                    @Override
                    public void b(com.google.android.gms.ads.a_2 adError) {
                        AdShower.this.interstitialAd = null;
                    }

                    @Override
                    public void d() {
                    }

                });
            }


            @Override
            public void a(l loadAdError) {
                interstitialAd = null;
            }

        });
    }


    public void showAd(Activity activity) {
        // Only calls made while an object is held advance clickCount.
        if (interstitialAd != null) {
            // Shows the interstitial on the 2nd and 6th call of every ten
            if (AppConstants.clickCount == 10)
                AppConstants.clickCount = 0;
            if (AppConstants.clickCount == 1 || AppConstants.clickCount == 5)
                interstitialAd.d(activity);
            AppConstants.clickCount++;
        }
    }

    void configureBanner(AdView bannerAd, Context context) {
        com.google.android.gms.ads.f adRequest = new com.google.android.gms.ads.f.a_2().c();

        bannerAd.b(adRequest);


        bannerAd.setAdListener(new com.google.android.gms.ads.c_2() {
            @Override
            public void k() {
            }

            @Override
            public void l(l adError) {
                Notifier.logError(tag, new Exception("onAdFailedToLoad Error with error code: " + adError));
            }

            @Override
            public void o() {
            }

            @Override
            public void s() {
            }

            @Override
            public void z() {
            }

        });
    }

    public void loadBanner(AdView bannerAd, Context context) {
        configureBanner(bannerAd, context);
    }

    public void loadInterstitial(Context context) {

        requestInterstitial(context);
    }
}
