package com.ixnoro.grannyhorormcpe;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.PanelServer;

/**
 * The start, not a test: mvn -B test -Dtest=StartApp [-Dpanel=page.html]. The panel stand-in serves
 * the page, the launcher screen runs, and the screen that it opens is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The page path is read relative to the working directory, and the "panel" property
        // replaces the default path.
        String page = new String(Files.readAllBytes(Paths.get(System.getProperty("panel", "example/panel.html"))), StandardCharsets.UTF_8);
        PanelServer panel = new PanelServer(LaunchTest.url(), page);
        try {
            SplashScreenActivity splash = LaunchTest.start();
            // While the promotion is shown no next screen has started yet, so it is closed first.
            if (splash.findViewById(R.id.frameCross).getVisibility() == View.VISIBLE) {
                System.out.println("Promotion shown for the panel's package; closing it.");
                splash.findViewById(R.id.closeCrossPromotion).performClick();
            }
            // Throws NullPointerException when no screen was opened.
            System.out.println("Opened: " + shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            panel.stop();
        }
    }
}
