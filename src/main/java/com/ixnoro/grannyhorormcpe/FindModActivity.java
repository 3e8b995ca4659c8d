/*
 * Shows the middle screen: a title in an asset font, a local HTML page, and a button that opens
 * InstallModActivity. onCreate loads the ad config and, when it exists, adds a banner and requests
 * an interstitial, each from the network named in the config. Adapters report failures through the
 * AdStateListener callbacks. A banner failure swaps in the fallback banner network, and an
 * interstitial failure requests the fallback interstitial, each only once.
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

public class FindModActivity extends AppCompatActivity implements AdStateListener {
    protected RelativeLayout adContainer;
    /**
     * Holds only the most recently created adapter; each showAdView or requestAd call replaces it.
     */
    protected AdAdapter adapter;
    private AdConfig adConfig;

    /**
     * True until the first failure callback of that kind, so each fallback is tried at most once.
     */
    private boolean topAdPending = true;
    private boolean bottomAdPending = true;

    @Override
    public void onPrimaryFailed() {
        // A failure of the fallback banner calls back here with the flag already false, so it does
        // not start a second fallback.
        if (topAdPending) {
            showAdView(adConfig.getFallbackBannerNetwork(), adConfig.getFallbackBannerAdUnitId());
        }
        topAdPending = false;
    }

    protected void requestAd(String network, String adUnitId) {
        // Keys match case-sensitively. A value matching no case loads nothing, and a null value
        // throws from the string switch.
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
        if (bottomAdPending) {
            requestAd(adConfig.getFallbackInterstitialNetwork(), adConfig.getFallbackInterstitialAdUnitId());
        }
        bottomAdPending = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finding_activity);

        adContainer = (RelativeLayout) findViewById(R.id.ad);
        // May return null, in which case the ad setup at the end of onCreate is skipped entirely.
        adConfig = AdConfigLoader.load(getApplicationContext());

        TextView title = (TextView) findViewById(R.id.title);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
        title.setTypeface(typeFace);

        WebView wbdesc = (WebView) findViewById(R.id.wbdesc);
        wbdesc.loadUrl("file:///android_asset/mod.html");


        Button btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setTypeface(typeFace);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FindModActivity.this, InstallModActivity.class);
                startActivity(intent);
            }
        });

        // The banner is set up first and the interstitial second, so afterwards the adapter field
        // holds the interstitial adapter.
        if (adConfig != null) {
            showAdView(adConfig.getBannerNetwork(), adConfig.getBannerAdUnitId());
            requestAd(adConfig.getInterstitialNetwork(), adConfig.getInterstitialAdUnitId());
        }
    }

    protected void showAdView(String network, String adUnitId) {
        // Only three keys have banner cases; "APPNEXT" or any other value adds no view.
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
                // Only this network's view needs an explicit request before it loads. Views from
                // the other networks are added exactly as the adapter returns them.
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("478DEKL1613B9638E7C2B75FFAEEFO83")
                        .build();
                admobBanner.loadAd(adRequest);
                adContainer.addView(admobBanner);
                break;
        }
    }
}
