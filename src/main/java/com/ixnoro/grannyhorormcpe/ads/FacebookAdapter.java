/*
 * Wraps the Facebook ads SDK behind AdAdapter. The banner gets its own anonymous listener, which
 * reports only errors, as onPrimaryFailed. The class itself listens to the interstitial: an error
 * becomes onSecondaryFailed and a successful load shows the ad at once.
 */
package com.ixnoro.grannyhorormcpe.ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAdapter extends AdAdapter implements com.facebook.ads.AdListener, InterstitialAdListener {

    private InterstitialAd interstitialAd;

    @Override
    public View createBannerView(Activity activity, String id) {


        // Unlike the AdMob adapter, this one starts the banner load here, so the caller only adds
        // the returned view to a layout.
        AdView adView = new AdView(activity, id, AdSize.BANNER_HEIGHT_50);

        adView.loadAd();

        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onPrimaryFailed();

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        return adView;
    }


    @Override
    public void loadInterstitial(Activity activity, String id) {

        interstitialAd = new InterstitialAd(activity, id);

        // Attached before loadAd, so the callbacks are in place when the load starts.
        interstitialAd.setAdListener(this);

        interstitialAd.loadAd();


    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // The try keeps a missing or throwing listener from propagating out of the SDK callback;
        // the failure is only printed.
        try {
            listener.onSecondaryFailed();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

        if (interstitialAd != null)
            interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }


}
