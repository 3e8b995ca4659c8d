/*
 * Base for the network adapters: each builds a banner view or loads an interstitial, and reports
 * failures to listener.
 */
package com.ixnoro.grannyhorormcpe.ads;

import android.app.Activity;
import android.view.View;

public abstract class AdAdapter {

    public AdStateListener listener = null;

    public abstract View createBannerView(Activity activity, String id);

    public abstract void loadInterstitial(Activity activity, String id);

}
