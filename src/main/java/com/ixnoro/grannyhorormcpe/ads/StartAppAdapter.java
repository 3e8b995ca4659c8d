/*
 * StartApp adapter: both methods initialise the SDK with the given id before creating an ad. The
 * banner reports failure as onPrimaryFailed. The interstitial shows itself when received, or
 * reports onSecondaryFailed.
 */
package com.ixnoro.grannyhorormcpe.ads;

import android.app.Activity;
import android.view.View;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAdapter extends AdAdapter {

    private StartAppAd interstitialAd;

    @Override
    public View createBannerView(Activity activity, String id) {

        // The id goes to StartAppSDK.init rather than to the banner, which takes no unit id.
        StartAppSDK.init(activity, id, true);


        Banner adView = new Banner(activity);


        adView.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {

            }

            @Override
            public void onFailedToReceiveAd(View view) {

                listener.onPrimaryFailed();

            }

            @Override
            public void onClick(View view) {

            }
        });


        return adView;
    }


    @Override
    public void loadInterstitial(Activity activity, String id) {

        StartAppSDK.init(activity, id, true);
        interstitialAd = new StartAppAd(activity);


        interstitialAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {

                // Reads the field, not a local, so if a later call replaced interstitialAd, this
                // would show the newer ad.
                interstitialAd.showAd();

            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

                listener.onSecondaryFailed();

            }
        });


    }

}
