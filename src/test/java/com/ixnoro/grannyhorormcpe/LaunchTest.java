/*
 * Robolectric tests of the launcher screen, run against a local panel server that serves a page at
 * the app's panel URL. Each test starts the screen and waits for the background fetch. It then
 * checks which screen opens next, the promotion frame's contents and the ad loads recorded in
 * AdNetwork. The server and AdNetwork's static load list are reset after every test. ScreensTest
 * reuses loaded(), and StartApp reuses start() and url().
 */
package com.ixnoro.grannyhorormcpe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import standin.AdNetwork;
import standin.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Null until a test starts a server; the offline test leaves it null for its first two starts,
     * so nothing answers.
     */
    private PanelServer panel;

    @After
    public void stopPanel() {
        if (panel != null) {
            panel.stop();
        }
        // loads is static, so without clearing it the next test's load counts would include these.
        AdNetwork.loads.clear();
    }

    /**
     * This is the same string resource the app fetches, so the server listens where the app looks.
     */
    static String url() {
        return RuntimeEnvironment.getApplication().getString(R.string.url_panel_json);
    }

    /** Starts the launcher screen and lets the panel fetch finish. */
    static SplashScreenActivity start() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        View frame = splash.findViewById(R.id.frameCross);
        // Polls at most 500 times at 20 ms each, about ten seconds. Sleeping gives the background
        // fetch time, and idling delivers what it posts to the main thread. The loop stops once
        // the screen finishes or the promotion frame shows.
        for (int i = 0; i < 500 && !splash.isFinishing() && frame.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    static String nextScreen(SplashScreenActivity splash) {
        // Reads and removes the oldest intent the screen started.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private SplashScreenActivity startWithPanel(String json) throws Exception {
        // The JSON sits between ~YEISON~ markers inside an HTML page. The last test shows that the
        // same JSON without markers leads to the install screen, just like a failed fetch.
        panel = new PanelServer(url(), "<html><body>~YEISON~" + json + "~YEISON~</body></html>");
        return start();
    }

    @Test
    public void promotionShowsThePanelAndClosingOpensTheFlaggedScreen() throws Exception {
        // Replacing "panel" in the panel URL points the logo at the same server. STARTAPP and
        // FACEBOOK supply the interstitial and its fallback.
        SplashScreenActivity splash = startWithPanel("{\"showInstallMod\":\"n\",\"promotedPackage\":\"com.example.game\","
                + "\"logoUrl\":\"" + url().replace("panel", "logo.png") + "\",\"title\":\"New game\",\"description\":\"Try it\","
                + "\"interstitialNetwork\":\"STARTAPP\",\"fallbackInterstitialNetwork\":\"FACEBOOK\"}");
        assertEquals(View.VISIBLE, splash.findViewById(R.id.frameCross).getVisibility());
        assertEquals("New game", ((TextView) splash.findViewById(R.id.textViewCrossTitle)).getText().toString());
        assertEquals("Try it", ((TextView) splash.findViewById(R.id.textViewCrossDescription)).getText().toString());

        ImageView logo = (ImageView) splash.findViewById(R.id.imageViewLogoCross);
        // The logo arrives asynchronously. Each round sleeps 20 ms and advances the main looper
        // 100 ms, for up to 100 rounds, until the drawable is a bitmap of the served width;
        // width() gives -1 for any other drawable.
        for (int i = 0; i < 100 && width(logo.getDrawable()) != PanelServer.LOGO_SIZE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(PanelServer.LOGO_SIZE, width(logo.getDrawable()));

        // The interstitial failed, its fallback was asked once and failed too.
        assertEquals(Arrays.asList("StartAppAd", "InterstitialAd"), ScreensTest.loaded());

        // The promotion button opens the store page of promotedPackage.
        splash.findViewById(R.id.buttonCross).performClick();
        assertEquals("market://details?id=com.example.game", shadowOf(splash).getNextStartedActivity().getDataString());

        // With showInstallMod "n", closing the promotion leads to the main screen.
        splash.findViewById(R.id.closeCrossPromotion).performClick();
        assertEquals(View.GONE, splash.findViewById(R.id.frameCross).getVisibility());
        assertEquals(MainScreenActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void aFailedInterstitialWithoutAFallbackKeepsThePromotion() throws Exception {
        // The explicit null leaves the fallback network null rather than empty, so this also
        // covers that case.
        SplashScreenActivity splash = startWithPanel("{\"promotedPackage\":\"com.example.game\","
                + "\"interstitialNetwork\":\"ADMOB\",\"fallbackInterstitialNetwork\":null}");
        // One more idle lets any fallback load run before the count; only the failed ADMOB
        // interstitial should be recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdNetwork.loads.size());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.frameCross).getVisibility());
    }

    private static int width(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    @Test
    public void withoutPromotionTheNextScreenOpensAtOnceWithTheSavedConfig() throws Exception {
        // Without promotedPackage there is no promotion to wait for, and the main screen built
        // next reads the config the launcher saved.
        SplashScreenActivity splash = startWithPanel("{\"showInstallMod\":\"n\",\"bannerNetwork\":\"FACEBOOK\"}");
        assertEquals(MainScreenActivity.class.getName(), nextScreen(splash));

        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        // The FACEBOOK banner fails and no fallback network is set, so it is the container's only
        // child.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.ad)).getChildCount());
    }

    @Test
    public void offlineOrAFailedFetchOpensTheInstallScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes NetworkUtils report offline, and the launcher answers with
        // the install screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(InstallModActivity.class.getName(), nextScreen(start()));
        Robolectric.buildActivity(InstallModActivity.class).setup();
        // Restored so the next two starts reach the fetch.
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // Nothing listening.
        assertEquals(InstallModActivity.class.getName(), nextScreen(start()));

        // Bare JSON without the markers: the server is reachable, yet the install screen still
        // opens.
        panel = new PanelServer(url(), "<html><body>{\"showInstallMod\":\"n\"}</body></html>");
        assertEquals(InstallModActivity.class.getName(), nextScreen(start()));
    }
}
