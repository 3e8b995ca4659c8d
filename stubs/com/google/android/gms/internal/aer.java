// Stand-in for the ad SDK's ad view delegate: holds the listener, the sizes and the unit id.
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class aer {

    private AdListener adListener;
    private AdSize[] adSizes;
    private String adUnitId;

    public AdListener b() {
        return adListener;
    }

    public AdSize c() {
        return adSizes == null ? null : adSizes[0];
    }

    public String e() {
        return adUnitId;
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(AdSize[] adSizes) {
        this.adSizes = adSizes;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
