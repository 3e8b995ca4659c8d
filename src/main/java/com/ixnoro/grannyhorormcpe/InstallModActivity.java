/*
 * Shows the install screen, which copies two pack files from assets into folders under external
 * storage when the button is pressed. On API 23 and up it first asks for storage permission, and
 * on a grant result the copy happens in onRequestPermissionsResult instead. After a successful
 * copy, a second button opens the target app's launch intent. Each press of the first button also
 * shows a rating dialog. Ads follow the same banner and interstitial fallback scheme as the other
 * screens, with this screen's own interstitial settings and StartApp SDK setup.
 */
package com.ixnoro.grannyhorormcpe;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InstallModActivity extends AppCompatActivity implements AdStateListener {
    protected RelativeLayout adContainer;
    protected AdAdapter adapter;
    private AdConfig adConfig;

    private boolean topAdPending = true;
    private boolean bottomAdPending = true;
    /**
     * Hidden until a copy succeeds; copyModPack makes it visible.
     */
    private Button minecraftButton;

    @Override
    public void onPrimaryFailed() {
        if (topAdPending) {
            showAdView(adConfig.getFallbackBannerNetwork(), adConfig.getFallbackBannerAdUnitId());
        }
        topAdPending = false;
    }

    /**
     * Copies the asset named pack to the external storage root plus "/games/com.mojang/" plus
     * packDir plus pack. For example, pack "X.mcpack" with packDir "behavior_packs/" gives
     * <root>/games/com.mojang/behavior_packs/X.mcpack, so packDir must end in a slash.
     * FileOutputStream replaces an existing file and throws if the folder is missing, which leads
     * to the error toast.
     */
    public void copyModPack(String pack, String packDir) {
        InputStream input = null;
        OutputStream output = null;
        try {
            AssetManager assetManager = getApplicationContext().getAssets();
            input = assetManager.open(pack);

            String name = Environment.getExternalStorageDirectory().getAbsolutePath();
            String path = name + "/games/com.mojang/" + packDir + pack;
            output = new FileOutputStream(path);

            // read may fill less than the 1024-byte buffer, so only len bytes are written on each
            // pass; -1 marks the end of the asset.
            byte[] buff = new byte[1024];
            int len;
            while ((len = input.read(buff)) != -1) {
                output.write(buff, 0, len);
            }
            // Each stream is closed and set to null on success so that the finally block does not
            // close it a second time.
            input.close();
            input = null;
            output.flush();
            output.close();
            output = null;
            // Runs once per successful call, so installing both packs shows two toasts.
            Toast.makeText(
                    this,
                    getResources().getString(R.string.mod_installed),
                    Toast.LENGTH_SHORT
            ).show();
            minecraftButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            System.out.println(e);
            Toast.makeText(
                    this,
                    getResources().getString(R.string.error),
                    Toast.LENGTH_SHORT
            ).show();
        } finally {
            // Closes whichever stream was still open when an exception skipped the normal close.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ie) {
                    Log.e("ERROR INSTALLING", ie.getMessage());
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ie) {
                    Log.e("ERROR CLOSING FILE", ie.getMessage());
                }
            }
        }
    }

    @Override
    public void onSecondaryFailed() {
        if (bottomAdPending) {
            requestAd(adConfig.getFallbackInterstitialNetwork(), adConfig.getFallbackInterstitialAdUnitId());
        }
        bottomAdPending = false;
    }

    protected void requestAd(String network, String adUnitId) {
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

    public void showRateDialog() {

        // Passes the package and app name, then a contact string, five colour resources, a flag
        // and the launcher icon through the builder chain. The built dialog is shown with the tag
        // "plain-dialog".
        new com.a.b.d.a_2(getPackageName(), getString(R.string.app_name))
                .a(getString(R.string.email_contact))
                .a(getResources().getColor(R.color.headerColorRateUs))
                .b(getResources().getColor(R.color.backgroundColorRateUs))
                .c(getResources().getColor(R.color.bodyTextColor))
                .e(getResources().getColor(R.color.headerColorRateUs))
                .f(getResources().getColor(R.color.pressedButtonRateColor))
                .a(true)
                .d(R.drawable.ic_launcher)
                .a()
                .show(getFragmentManager(), "plain-dialog");

    }

    protected void showAdView(String network, String adUnitId) {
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
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("478DEKL1613B9638E7C2B75FFAEEFO83")
                        .build();
                admobBanner.loadAd(adRequest);
                adContainer.addView(admobBanner);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.installing_activity);
        // The SDK is initialised before the ad setup at the end of onCreate creates any adapter.
        StartAppSDK.init(this, getString(R.string.startapp), true);
        StartAppAd.r();

        adContainer = (RelativeLayout) findViewById(R.id.ad);
        adConfig = AdConfigLoader.load(getApplicationContext());

        TextView title = (TextView) findViewById(R.id.title);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
        title.setTypeface(typeFace);

        WebView wbdesc = (WebView) findViewById(R.id.wbdesc);
        wbdesc.loadUrl("file:///android_asset/indexinstalling.html");


        Button btnNext = (Button) findViewById(R.id.btnNext);
        minecraftButton = (Button) findViewById(R.id.btnGoToMinecraft);
        btnNext.setTypeface(typeFace);
        minecraftButton.setTypeface(typeFace);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Below API 23 permissions are granted at install time, so the copy runs straight
                // away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //Write Permission has to be handled
                        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        // The copy is deferred to onRequestPermissionsResult, which matches on
                        // this same request code, 2232.
                        requestPermissions(PERMISSIONS, 2232);
                    } else {
                        //Write Permission is given. DO your task
                        copyModPack("BMWarStuffsBehavior.mcpack", "behavior_packs/");
                        copyModPack("BMWarStuffsResources.mcpack", "resource_packs/");
                    }
                } else {
                    //Build version is <6 ;
                    copyModPack("BMWarStuffsBehavior.mcpack", "behavior_packs/");
                    copyModPack("BMWarStuffsResources.mcpack", "resource_packs/");
                }
                // Runs on every press, whether or not permission was granted or the copy
                // succeeded.
                showRateDialog();
            }
        });

        minecraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
                    // getLaunchIntentForPackage gives null when that package is not installed or
                    // has no launch activity, which leads to the not-found toast.
                    if (launchIntent != null) {
                        startActivity(launchIntent);
                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.mcpe_not_found),
                                Toast.LENGTH_LONG
                        ).show();
                    }
                } catch (Exception e) {
                    Log.e("INSTALLMOD", e.getMessage());
                }
            }
        });

        if (adConfig != null) {
            showAdView(adConfig.getBannerNetwork(), adConfig.getBannerAdUnitId());
            // Unlike the other screens, this one uses the install-specific interstitial network
            // and unit id.
            requestAd(adConfig.getInstallInterstitialNetwork(), adConfig.getInstallInterstitialAdUnitId());
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // If request is cancelled, the result arrays are empty.
            case 2232:
                // Only the first result is checked; it belongs to the write permission, which is
                // listed first in the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    copyModPack("BMWarStuffsBehavior.mcpack", "behavior_packs/");
                    copyModPack("BMWarStuffsResources.mcpack", "resource_packs/");
                } else {
                    Log.e("Permission", "Denied");
                    Toast.makeText(this, getResources().getString(R.string.permission_needed), Toast.LENGTH_SHORT).show();
                }
                break;
            // Results for any other request code are ignored.
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // StartApp handles the back press first; the default handling then finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
