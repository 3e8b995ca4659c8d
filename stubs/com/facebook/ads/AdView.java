// Stand-in for Facebook Audience Network's banner: no ad server is here, so loads are answered by
// standin.AdNetwork.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.AdNetwork;

public class AdView extends View implements Ad {

    private AdListener adListener;

    /**
     * Placement id and size ignored here.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdNetwork.answer(this, () -> adListener.onAdLoaded(this), () -> adListener.onError(this, new AdError()));
    }
}
