// Stand-in for AdMob's interstitial: no ad server is here, so loads are answered by standin.AdNetwork.
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdNetwork;

public class h {

    private AdListener adListener;

    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(AdRequest request) {
        AdNetwork.answer(this, () -> adListener.onAdLoaded(), () -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a() {
        AdNetwork.shown.add(this);
    }
}
