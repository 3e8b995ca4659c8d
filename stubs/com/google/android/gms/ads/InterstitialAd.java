// Stand-in for AdMob's interstitial: no ad server is here, so loads are answered by standin.AdNetwork.
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdNetwork;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        AdNetwork.answer(this, () -> adListener.onAdLoaded(), () -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * show() only records the ad here.
     */
    public void show() {
        AdNetwork.shown.add(this);
    }
}
