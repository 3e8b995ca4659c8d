package com.ixnoro.grannyhorormcpe.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;

/**
 * Wraps AdMob banners and interstitials; banner failures report primary, interstitial failures
 * report secondary.
 */
public class AdMobAdapter extends AdAdapter {

    private com.google.android.gms.ads.h interstitialAd;

    @Override
    public View createBannerView(Activity activity, String id) {

        com.google.android.gms.ads.e adView = new com.google.android.gms.ads.e(activity);

        // Sets the banner size before the unit id and listener, ahead of any load.
        adView.setAdSize(d_2.g);

        adView.setAdUnitId(id);

        adView.setAdListener(new com.google.android.gms.ads.a_2() {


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

        interstitialAd = new com.google.android.gms.ads.h(activity);


        interstitialAd.a(id);

        c_2 adRequest = new c_2.a_2()

                .a();


        // The request starts before the listener is attached, so a very fast result could reach no
        // listener.
        interstitialAd.a(adRequest);

        interstitialAd.a(new com.google.android.gms.ads.a_2() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                listener.onSecondaryFailed();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Shows the interstitial as soon as it loads, with no separate show step.
                interstitialAd.a();


            }

        });


    }

}
