// Stand-in for Facebook Audience Network's interstitial: no ad server is here, so loads are answered
// by standin.AdNetwork.
package com.facebook.ads;

import android.content.Context;

import standin.AdNetwork;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdNetwork.answer(this, () -> adListener.onAdLoaded(this), () -> adListener.onError(this, new AdError()));
    }

    /**
     * show() only records; nothing is displayed.
     */
    public void show() {
        AdNetwork.shown.add(this);
    }
}
