// Stand-in for Appnext's interstitial: no ad server is here, so loads are answered by
// standin.AdNetwork.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import standin.AdNetwork;

public class Interstitial {

    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;

    /**
     * Both arguments are ignored, whereas Appnext's interstitial requests ads for the given
     * placement id.
     */
    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
        AdNetwork.answer(this, () -> onAdLoaded.adLoaded(), () -> onAdError.adError("No Ads"));
    }

    public void showAd() {
        AdNetwork.shown.add(this);
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }
}
