package com.ixnoro.grannyhorormcpe.ads;

import android.app.Activity;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * Both methods pass the id to the same init call before creating the ad object.
 */
public class StartAppAdapter extends AdAdapter {

    private StartAppAd interstitialAd;

    @Override
    public View createBannerView(Activity activity, String id) {

        StartAppSDK.init(activity, id, true);


        com.startapp.android.publish.ads.c.a_2 adView = new com.startapp.android.publish.ads.c.a_2(activity);


        adView.setBannerListener(new com.startapp.android.publish.ads.c.c() {
            @Override
            public void a(View view) {

            }

            @Override
            public void b(View view) {

                // This banner callback reports a primary failure; the other two do nothing.
                listener.onPrimaryFailed();

            }

            @Override
            public void c(View view) {

            }
        });


        return adView;
    }


    @Override
    public void loadInterstitial(Activity activity, String id) {

        StartAppSDK.init(activity, id, true);
        interstitialAd = new StartAppAd(activity);


        interstitialAd.a(new com.startapp.android.publish.adsCommon.b.b() {
            @Override
            public void a(com.startapp.android.publish.adsCommon.a_2 ad) {

                // Shows the interstitial once the load callback fires.
                interstitialAd.b();

            }

            @Override
            public void b(com.startapp.android.publish.adsCommon.a_2 ad) {

                // Reports a secondary failure when the load fails.
                listener.onSecondaryFailed();

            }
        });


    }

}
