/*
 * Picks the first screen after launch from a remotely loaded AdConfig, and shows a cross-promotion
 * panel with ads along the way. With a network available, onCreate starts PanelLoadTask. Offline,
 * it saves default settings and leaves at once. onPanelLoaded saves the result, then either shows
 * the promotion frame plus an interstitial or moves on. The activity is the AdStateListener of the
 * AdAdapter it created last: an interstitial failure leads to one try on the fallback network, and
 * a banner failure leads to one banner. panelData is shared by all these paths.
 */
package com.ixnoro.grannyhorormcpe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.ixnoro.grannyhorormcpe.ads.AdAdapter;
import com.ixnoro.grannyhorormcpe.ads.AdMobAdapter;
import com.ixnoro.grannyhorormcpe.ads.AdStateListener;
import com.ixnoro.grannyhorormcpe.ads.AppnextAdapter;
import com.ixnoro.grannyhorormcpe.ads.FacebookAdapter;
import com.ixnoro.grannyhorormcpe.ads.PanelLoadListener;
import com.ixnoro.grannyhorormcpe.ads.PanelLoadTask;
import com.ixnoro.grannyhorormcpe.ads.StartAppAdapter;
import com.ixnoro.grannyhorormcpe.model.AdConfig;
import com.ixnoro.grannyhorormcpe.config.AdConfigLoader;
import com.ixnoro.grannyhorormcpe.util.NetworkUtils;
import com.squareup.picasso.Picasso;

public class SplashScreenActivity extends Activity implements PanelLoadListener, AdStateListener {

    protected RelativeLayout adContainer;
    /**
     * Replaced by each call to loadInterstitialAd or showBannerAd, so only the newest adapter
     * stays referenced here.
     */
    protected AdAdapter adapter;
    private Typeface typeface;
    /**
     * Set by onPanelLoaded from the task result, which is null if fetching or parsing failed, or
     * by the offline defaults in onCreate. Read by launchNextScreen and by both failure callbacks.
     */
    private AdConfig panelData;
    /**
     * Cleared on the first onSecondaryFailed, so the fallback interstitial is tried at most once.
     */
    private boolean secondaryAdPending = true;
    /**
     * Cleared on the first onPrimaryFailed, so only that first failure leads to showBannerAd.
     */
    private boolean primaryAdPending = true;

    /**
     * Starts InstallModActivity when showInstallMod is "y" in any letter case, otherwise
     * MainScreenActivity, then finishes the splash so Back does not return to it. A null panelData
     * or a null flag throws inside the try, and the catch also picks InstallModActivity.
     */
    private void launchNextScreen() {
        try {
            if (panelData.getShowInstallMod().equalsIgnoreCase("y")) {

                startActivity(new Intent(getApplicationContext(), InstallModActivity.class));
                finish();

            } else {

                startActivity(new Intent(getApplicationContext(), MainScreenActivity.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            startActivity(new Intent(getApplicationContext(), InstallModActivity.class));

            finish();
        }

    }

    /**
     * Called by the banner adapters when a banner fails to load; the first call shows a banner
     * from the configured banner network, and later calls only keep the flag cleared.
     */
    @Override
    public void onPrimaryFailed() {

        if (primaryAdPending) {


            showBannerAd(panelData.getBannerNetwork(), panelData.getBannerAdUnitId());

        }

        primaryAdPending = false;

    }

    @Override
    public void onPanelLoaded(Object data) {

        try {

            // PanelLoadTask delivers null when the fetch or the JSON parse failed; the cast keeps
            // it null, and the check below then routes to launchNextScreen.
            panelData = (AdConfig) data;

            AdConfigLoader.save(getApplicationContext(), panelData);


            // An empty promoted package skips the promotion and moves on at once; when the
            // promotion is shown, leaving the splash waits for the close button.
            if (panelData != null && panelData.getPromotedPackage().length() > 0) {

                final LinearLayout crossFrame = (LinearLayout) findViewById(R.id.frameCross);
                Button crossButton = (Button) findViewById(R.id.buttonCross);
                TextView crossTitle = (TextView) findViewById(R.id.textViewCrossTitle);
                TextView crossDescription = (TextView) findViewById(R.id.textViewCrossDescription);
                TextView closeButton = (TextView) findViewById(R.id.closeCrossPromotion);
                ImageView crossLogo = (ImageView) findViewById(R.id.imageViewLogoCross);

                Picasso.with(getApplicationContext()).load(panelData.getLogoUrl()).placeholder(R.drawable.progress_animation).into(crossLogo);

                crossTitle.setText(panelData.getTitle());

                crossDescription.setText(panelData.getDescription());

                crossButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {


                            // Tries the store app through the market scheme first; when no app can
                            // handle it, startActivity throws and the catch opens the web store
                            // page.
                            Uri uri = Uri.parse("market://details?id=" + panelData.getPromotedPackage());

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                            startActivity(goToMarket);

                        } catch (Exception e) {

                            // No market app available, open the store page in a browser instead
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + panelData.getPromotedPackage());

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                            startActivity(goToMarket);

                        }


                    }
                });

                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        crossFrame.setVisibility(View.GONE);

                        launchNextScreen();

                    }
                });

                crossFrame.setVisibility(View.VISIBLE);


                // Requested only after the frame is visible. A null network makes the String
                // switch throw NullPointerException, and the catch below then calls
                // launchNextScreen.
                loadInterstitialAd(panelData.getInterstitialNetwork(), panelData.getInterstitialAdUnitId());
            } else {
                launchNextScreen();
            }


        } catch (Exception e) {

            e.printStackTrace();

            launchNextScreen();
        }

    }

    /**
     * Matches exact uppercase network names; any other name loads nothing and leaves the previous
     * adapter in place. The listener is set before loading because the adapters' failure callbacks
     * call it.
     */
    protected void loadInterstitialAd(String network, String id) {

        switch (network) {

            case "ADMOB":
                adapter = new AdMobAdapter();
                adapter.listener = this;
                adapter.loadInterstitial(this, id);
                break;

            case "APPNEXT":

                adapter = new AppnextAdapter();
                adapter.listener = this;
                adapter.loadInterstitial(this, id);

                break;


            case "STARTAPP":
                adapter = new StartAppAdapter();
                adapter.listener = this;
                adapter.loadInterstitial(this, id);
                break;

            case "FACEBOOK":
                adapter = new FacebookAdapter();
                adapter.listener = this;
                adapter.loadInterstitial(this, id);
                break;

        }


    }

    @Override
    public void onSecondaryFailed() {

        // Only the first secondary failure tries the fallback network, so a failing fallback
        // cannot loop; a config without a fallback network tries none.
        if (secondaryAdPending && panelData.getFallbackInterstitialNetwork() != null) {

            loadInterstitialAd(panelData.getFallbackInterstitialNetwork(), panelData.getFallbackInterstitialAdUnitId());
        }

        secondaryAdPending = false;

    }

    /**
     * Uses the same name matching as loadInterstitialAd, but APPNEXT has no case here, and that
     * adapter's createBannerView throws UnsupportedOperationException. Unknown names add nothing
     * to adContainer.
     */
    protected void showBannerAd(String network, String id) {

        switch (network) {


            case "ADMOB":

                adapter = new AdMobAdapter();
                adapter.listener = this;
                // AdMobAdapter.createBannerView returns a view with no request, so this case
                // builds the request and calls loadAd itself; the other networks' views are added
                // as returned.
                com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) adapter.createBannerView(this, id);

                AdRequest adRequest = new AdRequest.Builder().addTestDevice("478DEKL1613B9638E7C2B75FFAEEFO83").build();

                adView.loadAd(adRequest);


                adContainer.addView(adView);


                break;


            case "STARTAPP":


                adapter = new StartAppAdapter();
                adapter.listener = this;


                adContainer.addView(adapter.createBannerView(this, id));

                break;


            case "FACEBOOK":

                adapter = new FacebookAdapter();
                adapter.listener = this;
                adContainer.addView(adapter.createBannerView(this, id));


                break;

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.loading_activity);

        typeface = Typeface.createFromAsset(getAssets(), "roboto.ttf");


        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {


            PanelLoadTask task = new PanelLoadTask(getApplicationContext());

            task.listener = this;

            try {

                // fetchPanelData reads the URL resource itself, so this argument only has to
                // satisfy the String[] cast in doInBackground.
                task.execute(new String[]{getString(R.string.url_panel_json)});

            } catch (Exception e) {
                e.printStackTrace();
                launchNextScreen();
            }


        } else {

            // Offline defaults: showInstallMod "y" is saved, and launchNextScreen then goes to
            // InstallModActivity without contacting the panel.
            panelData = new AdConfig();

            panelData.setShowInstallMod("y");

            AdConfigLoader.save(getApplicationContext(), panelData);

            launchNextScreen();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
