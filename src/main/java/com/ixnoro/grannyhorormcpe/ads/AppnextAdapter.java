/*
 * Appnext adapter that supports only interstitials: it loads one, shows it when loaded, and
 * reports errors as onSecondaryFailed.
 */
package com.ixnoro.grannyhorormcpe.ads;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class AppnextAdapter extends AdAdapter {

    private Interstitial interstitialAd;

    @Override
    public View createBannerView(Activity activity, String id) {

        // This network has no banner; SplashScreenActivity's showBannerAd has no APPNEXT case, so
        // this throw is not reached from there.
        throw new UnsupportedOperationException();

    }

    @Override
    public void loadInterstitial(Activity activity, String id) {

        interstitialAd = new Interstitial(activity, id);

        interstitialAd.loadAd();

        interstitialAd.setOnAdLoadedCallback(new OnAdLoaded() {

            @Override
            public void adLoaded() {

                interstitialAd.showAd();


            }

        });


        interstitialAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {

                // The error text is dropped; only the failure is passed on.
                listener.onSecondaryFailed();

            }
        });
    }

}
