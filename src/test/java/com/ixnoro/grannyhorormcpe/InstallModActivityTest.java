/*
 * Robolectric tests of the install screen. Pressing install asks for storage access, and a grant
 * copies the two bundled packs from assets into the game's behavior and resource pack folders on
 * external storage. A denial or a missing folder shows a message instead. The launch button opens
 * the game only once the package manager can resolve it. Each test starts from a freshly built
 * activity, and helpers drive the permission round trip and compare copied files byte for byte.
 */
package com.ixnoro.grannyhorormcpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InstallModActivityTest {

    /**
     * These are the permissions handed back with each result; the missing-folder test grants both
     * to the application up front instead.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private InstallModActivity activity;
    private File games;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(InstallModActivity.class).setup().get();
        // The root under which the packs are expected: the game's folder on the emulated external
        // storage.
        games = new File(Environment.getExternalStorageDirectory(), "games/com.mojang");
    }

    /**
     * Idling the main looper runs whatever the click posted, before the check that the request
     * used code 2232. The result is then delivered by hand, because Robolectric does not answer
     * the request itself.
     */
    private void pressInstall(int permissionResult) {
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2232, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(2232, STORAGE, new int[]{permissionResult});
    }

    private void makePackFolders() {
        // mkdirs returns false for a folder that already exists, so this also proves both start
        // absent; && skips the second call if the first fails.
        assertTrue(new File(games, "behavior_packs").mkdirs() && new File(games, "resource_packs").mkdirs());
    }

    /**
     * The folder must end with a slash, because it is joined to the pack name by plain
     * concatenation, as in "behavior_packs/" + pack.
     */
    private void assertCopied(String pack, String folder) throws Exception {
        try (InputStream asset = activity.getAssets().open(pack)) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(games, folder + pack).toPath()));
        }
    }

    @Test
    public void grantedCopiesBothPacksAndShowsTheLaunchButton() throws Exception {
        makePackFolders();
        // The folders exist before the click, so the copy has somewhere to land.
        pressInstall(PackageManager.PERMISSION_GRANTED);
        assertCopied("BMWarStuffsBehavior.mcpack", "behavior_packs/");
        assertCopied("BMWarStuffsResources.mcpack", "resource_packs/");
        assertEquals(activity.getString(R.string.mod_installed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnGoToMinecraft).getVisibility());
    }

    @Test
    public void deniedAsksForThePermissionAndCopiesNothing() {
        makePackFolders();
        pressInstall(PackageManager.PERMISSION_DENIED);
        assertEquals(activity.getString(R.string.permission_needed), ShadowToast.getTextOfLatestToast());
        // Both folders were created empty, so a summed listing length of 0 means no pack reached
        // either one.
        assertEquals(0, new File(games, "behavior_packs").list().length + new File(games, "resource_packs").list().length);
    }

    @Test
    public void aMissingFolderShowsTheError() {
        // Granting up front skips the permission request, so the click goes straight to copying.
        // The pack folders were never made, so it ends with the error toast.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btnGoToMinecraft).getVisibility());
    }

    @Test
    public void theLaunchButtonOpensTheGameWhenItIsInstalled() {
        View play = activity.findViewById(R.id.btnGoToMinecraft);
        // The game is not installed yet, so the first click can only show the not-found toast.
        play.performClick();
        assertEquals(activity.getString(R.string.mcpe_not_found), ShadowToast.getTextOfLatestToast());

        ComponentName game = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering the activity with a MAIN/LAUNCHER filter lets the package manager resolve a
        // launch intent for the game's package, which the second click then starts.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);
        play.performClick();
        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void theRateDialogAsksForTheAppsStorePage() {
        // A denied install is enough to bring up the dialog tagged "plain-dialog".
        pressInstall(PackageManager.PERMISSION_DENIED);
        DialogFragment rate = (DialogFragment) activity.getFragmentManager().findFragmentByTag("plain-dialog");
        assertTrue(rate.getDialog().isShowing());

        ArrayList<View> buttons = new ArrayList<>();
        // findViewsWithText matches text that contains the word, ignoring case. "Write to us" does
        // not contain it, so the first match is the rate button.
        rate.getDialog().getWindow().getDecorView().findViewsWithText(buttons, "Rate", View.FIND_VIEWS_WITH_TEXT);
        // Drops activities started earlier, so the next one read is the one the click started.
        shadowOf(activity).clearNextStartedActivities();
        buttons.get(0).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
