// Stand-in for StartApp's interstitial: no ad server is here, so loads are answered by
// standin.AdNetwork. Its static hooks have nothing to do.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import standin.AdNetwork;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public static void r() {
    }

    public static void onBackPressed(Activity activity) {
    }

    public void loadAd(AdEventListener listener) {
        AdNetwork.answer(this, () -> listener.onReceiveAd(this), () -> listener.onFailedToReceiveAd(this));
    }

    /**
     * Only records the ad, where StartApp's would display the interstitial.
     */
    public void showAd() {
        AdNetwork.shown.add(this);
    }
}
