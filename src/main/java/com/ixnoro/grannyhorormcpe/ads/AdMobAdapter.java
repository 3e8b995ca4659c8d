/*
 * Wraps Google Mobile Ads behind AdAdapter: a banner view that reports a load failure as
 * onPrimaryFailed, and an interstitial that shows itself once loaded or reports onSecondaryFailed.
 */
package com.ixnoro.grannyhorormcpe.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobAdapter extends AdAdapter {

    private InterstitialAd interstitialAd;

    @Override
    public View createBannerView(Activity activity, String id) {

        // The view is returned without a request; SplashScreenActivity builds the request and
        // calls loadAd.
        AdView adView = new AdView(activity);

        adView.setAdSize(AdSize.g);

        adView.setAdUnitId(id);

        adView.setAdListener(new AdListener() {


            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                listener.onPrimaryFailed();

            }
        });

        return adView;
    }


    @Override
    public void loadInterstitial(Activity activity, String id) {

        // Each call puts a fresh InterstitialAd in the field, so onAdLoaded shows the ad that this
        // call requested.
        interstitialAd = new InterstitialAd(activity);


        interstitialAd.setAdUnitId(id);

        AdRequest adRequest = new AdRequest.Builder()

                .build();


        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // Reported as secondary, so SplashScreenActivity can try its fallback interstitial
                // network once.
                listener.onSecondaryFailed();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                interstitialAd.show();


            }

        });


    }

}
