// Stand-in for StartApp's banner, which loads when it is made: no ad server is here, so the load is
// answered by standin.AdNetwork.
package com.startapp.android.publish.ads.c;

import android.content.Context;
import android.view.View;

import standin.AdNetwork;

public class a_2 extends View {

    private c bannerListener;

    public a_2(Context context) {
        super(context);
        AdNetwork.answer(this, () -> bannerListener.a(this), () -> bannerListener.b(this));
    }

    public void setBannerListener(c bannerListener) {
        this.bannerListener = bannerListener;
    }
}
