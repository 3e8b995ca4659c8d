/*
 * Shows the entry screen. onCreate initialises the StartApp SDK, shows a title in an asset font
 * and a local HTML page, and wires a button that opens FindModActivity. When the ad config loads,
 * it adds a banner and requests an interstitial from the networks named in that config. Failure
 * callbacks from the adapters switch to the fallback banner or fallback interstitial, each at most
 * once, as tracked by the two pending flags.
 */
package com.ixnoro.grannyhorormcpe;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.ixnoro.grannyhorormcpe.ads.AdAdapter;
import com.ixnoro.grannyhorormcpe.ads.AdMobAdapter;
import com.ixnoro.grannyhorormcpe.ads.AdStateListener;
import com.ixnoro.grannyhorormcpe.ads.AppnextAdapter;
import com.ixnoro.grannyhorormcpe.ads.FacebookAdapter;
import com.ixnoro.grannyhorormcpe.ads.StartAppAdapter;
import com.ixnoro.grannyhorormcpe.config.AdConfigLoader;
import com.ixnoro.grannyhorormcpe.model.AdConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainScreenActivity extends AppCompatActivity implements AdStateListener {
    protected RelativeLayout adContainer;
    /**
     * Holds only the adapter created last; the banner and interstitial calls each overwrite it.
     */
    protected AdAdapter adapter;
    private AdConfig adConfig;

    /**
     * Cleared by the first banner failure so that a later failure, including one from the
     * fallback, starts no further attempt.
     */
    private boolean topAdPending = true;
    private boolean bottomAdPending = true;

    @Override
    public void onPrimaryFailed() {
        // Reads adConfig, which is non-null whenever an adapter exists, because ads are created
        // only inside the null check in onCreate.
        if (topAdPending) {
            showAdView(adConfig.getFallbackBannerNetwork(), adConfig.getFallbackBannerAdUnitId());
        }
        topAdPending = false;
    }

    protected void requestAd(String network, String adUnitId) {
        // Four keys select an adapter that loads an interstitial; any other value does nothing,
        // and a null value throws from the string switch.
        switch (network) {
            case "ADMOB":
                adapter = new AdMobAdapter();
                adapter.listener = this;
                adapter.loadInterstitial(this, adUnitId);
                break;
            case "APPNEXT":
                adapter = new AppnextAdapter();
                adapter.listener = this;
                adapter.loadInterstitial(this, adUnitId);
                break;
            case "STARTAPP":
                adapter = new StartAppAdapter();
                adapter.listener = this;
                adapter.loadInterstitial(this, adUnitId);
                break;
            case "FACEBOOK":
                adapter = new FacebookAdapter();
                adapter.listener = this;
                adapter.loadInterstitial(this, adUnitId);
                break;
        }
    }

    @Override
    public void onSecondaryFailed() {
        // The fallback request assigns a new adapter whose own failure returns here with the flag
        // already false, so there is no retry loop.
        if (bottomAdPending) {
            requestAd(adConfig.getFallbackInterstitialNetwork(), adConfig.getFallbackInterstitialAdUnitId());
        }
        bottomAdPending = false;
    }

    protected void showAdView(String network, String adUnitId) {
        // "APPNEXT" appears only in requestAd; here it matches no case and no banner is added.
        switch (network) {
            case "STARTAPP":
                adapter = new StartAppAdapter();
                adapter.listener = this;
                adContainer.addView(adapter.createBannerView(this, adUnitId));
                break;
            case "FACEBOOK":
                adapter = new FacebookAdapter();
                adapter.listener = this;
                adContainer.addView(adapter.createBannerView(this, adUnitId));
                break;
            case "ADMOB":
                adapter = new AdMobAdapter();
                adapter.listener = this;
                com.google.android.gms.ads.AdView admobBanner =
                        (com.google.android.gms.ads.AdView) adapter.createBannerView(this, adUnitId);
                // Only this network's banner needs an explicit ad request before it is added to
                // the container.
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("478DEKL1613B9638E7C2B75FFAEEFO83")
                        .build();
                admobBanner.loadAd(adRequest);
                adContainer.addView(admobBanner);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // StartApp handles the back press before the default handling finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maining_activity);
        // The SDK is initialised before any StartApp adapter can be created at the end of
        // onCreate.
        StartAppSDK.init(this, getString(R.string.startapp), true);
        StartAppAd.r();

        TextView title = (TextView) findViewById(R.id.title);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
        title.setTypeface(typeFace);

        adContainer = (RelativeLayout) findViewById(R.id.ad);
        // May return null, in which case no banner or interstitial is created on this screen.
        adConfig = AdConfigLoader.load(getApplicationContext());

        WebView wbdesc = (WebView) findViewById(R.id.wbdesc);
        wbdesc.loadUrl("file:///android_asset/mainindex.html");


        Button btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setTypeface(typeFace);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainScreenActivity.this, FindModActivity.class);
                startActivity(intent);
            }
        });

        // The banner is added before the interstitial request, so the adapter field ends up
        // holding the interstitial adapter.
        if (adConfig != null) {
            showAdView(adConfig.getBannerNetwork(), adConfig.getBannerAdUnitId());
            requestAd(adConfig.getInterstitialNetwork(), adConfig.getInterstitialAdUnitId());
        }
    }
}
