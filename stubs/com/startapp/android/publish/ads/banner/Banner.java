// Stand-in for StartApp's banner, which loads when it is made: no ad server is here, so the load is
// answered by standin.AdNetwork.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

import standin.AdNetwork;

public class Banner extends View {

    private BannerListener bannerListener;

    public Banner(Context context) {
        super(context);
        AdNetwork.answer(this, () -> bannerListener.onReceiveAd(this), () -> bannerListener.onFailedToReceiveAd(this));
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }
}
