// Stand-in for AdMob's banner view: no ad server is here, so loads are answered by standin.AdNetwork.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import standin.AdNetwork;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight(adSize.getHeightInPixels(getContext()));
    }

    /**
     * Unit id ignored; AdMob requires one before loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.answer(this, () -> adListener.onAdLoaded(), () -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }
}
