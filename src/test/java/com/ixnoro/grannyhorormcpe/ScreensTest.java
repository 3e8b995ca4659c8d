/*
 * Robolectric tests of the main, mod-finding and install screens. A config saved through
 * AdConfigLoader picks each screen's banner and interstitial networks, and AdNetwork decides
 * whether loads fill. The tests read the recorded loads, the shown ads and the banner views placed
 * in each screen's R.id.ad container. A last test follows the next buttons from screen to screen.
 */
package com.ixnoro.grannyhorormcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.ixnoro.grannyhorormcpe.config.AdConfigLoader;
import com.ixnoro.grannyhorormcpe.model.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AdNetwork;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void resetAdNetwork() {
        // AdNetwork's fill switch and lists are static, so they are reset to no fill and empty
        // after every test.
        AdNetwork.fill = false;
        AdNetwork.loads.clear();
        AdNetwork.shown.clear();
    }

    /**
     * Keeps simple class names only, so AdMob's and Facebook's AdView would both read "AdView";
     * the configured networks keep the names apart.
     */
    static List<String> loaded() {
        List<String> names = new ArrayList<>();
        for (Object ad : AdNetwork.loads) {
            names.add(ad.getClass().getSimpleName());
        }
        return names;
    }

    private static void saveConfig(String json) {
        // Parsed with Gson as the panel's JSON would be, then stored through AdConfigLoader for
        // the screens opened afterwards.
        AdConfigLoader.save(RuntimeEnvironment.getApplication(), new Gson().fromJson(json, AdConfig.class));
    }

    private static Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Idling runs the work the screen posted to the main thread, so fallback loads have
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachScreenFallsBackOnceForItsBannerAndItsInterstitial() {
        saveConfig("{\"bannerNetwork\":\"FACEBOOK\",\"fallbackBannerNetwork\":\"STARTAPP\","
                + "\"interstitialNetwork\":\"ADMOB\",\"installInterstitialNetwork\":\"ADMOB\","
                + "\"fallbackInterstitialNetwork\":\"APPNEXT\"}");
        for (Class<? extends Activity> screen : Arrays.asList(MainScreenActivity.class, FindModActivity.class, InstallModActivity.class)) {
            // Cleared per screen so that each screen's loads are checked on their own.
            AdNetwork.loads.clear();
            ViewGroup container = (ViewGroup) open(screen).findViewById(R.id.ad);
            // Nothing fills, so the FACEBOOK banner fails and STARTAPP's banner is added beside
            // it, while the ADMOB interstitial fails and APPNEXT's is tried. Exactly four loads
            // show that each fallback is tried once and is not retried.
            assertEquals(screen.getName(), 2, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
            assertTrue(container.getChildAt(1) instanceof com.startapp.android.publish.ads.banner.Banner);
            assertEquals(Arrays.asList("AdView", "InterstitialAd", "Banner", "Interstitial"), loaded());
        }
    }

    @Test
    public void aFilledInterstitialOfEachNetworkIsShown() {
        // Every load fills, so no fallback runs and the one configured interstitial is shown.
        AdNetwork.fill = true;
        for (String network : Arrays.asList("ADMOB", "FACEBOOK", "STARTAPP", "APPNEXT")) {
            // Cleared per network so the count covers only that network.
            AdNetwork.shown.clear();
            saveConfig("{\"bannerNetwork\":\"ADMOB\",\"interstitialNetwork\":\"" + network + "\"}");
            ViewGroup container = (ViewGroup) open(MainScreenActivity.class).findViewById(R.id.ad);
            assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
            assertEquals(network, 1, AdNetwork.shown.size());
        }
    }

    @Test
    public void nextButtonsLeadToTheInstallScreenAndBackLeaves() {
        Activity main = open(MainScreenActivity.class);
        main.findViewById(R.id.btnNext).performClick();
        assertEquals(FindModActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Activity find = open(FindModActivity.class);
        find.findViewById(R.id.btnNext).performClick();
        assertEquals(InstallModActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());

        // Pressing back on the main screen finishes it.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
