// Stand-in for StartApp's interstitial: no ad server is here, so loads are answered by
// standin.AdNetwork. Its static hooks have nothing to do.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.adsCommon.b.b;

import standin.AdNetwork;

public class StartAppAd extends a_2 {

    public StartAppAd(Context context) {
    }

    public static void r() {
    }

    public static void b(Activity activity) {
    }

    public void a(b listener) {
        AdNetwork.answer(this, () -> listener.a(this), () -> listener.b(this));
    }

    public void b() {
        AdNetwork.shown.add(this);
    }
}
