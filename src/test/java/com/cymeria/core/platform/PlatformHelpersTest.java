/*
 * Calls the static helpers the engine uses, each right after launching SgiActivity under
 * Robolectric. The helpers covered are clipboard, sharing, dialogs, file picking, location, app
 * and URL launching, device info and settings. Each test then checks the started intent, the state
 * of a system service, or the calls recorded in EngineLog. Where EngineLog is compared, it is
 * cleared just before the step under test, so calls from the activity's start-up do not count.
 */
package com.cymeria.core.platform;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

/** The static platform helpers that the engine calls (a call from a test stands for the engine's). */
@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    /**
     * The app's own package. LaunchApp is expected to find it installed, and the expected store
     * link and obb path are built from it.
     */
    private static final String PACKAGE = "com.netflix.NGP.Mahjong";

    private static SgiActivity launch() {
        return Robolectric.buildActivity(SgiActivity.class).setup().get();
    }

    /**
     * A fixed-size List view over the logged calls, so assertEquals against asList compares the
     * calls element by element.
     */
    private static List<String> calls() {
        return Arrays.asList(EngineLog.calls());
    }

    @Test
    public void textIsCopiedToTheClipboard() {
        launch();
        ClipboardHelper.SetClipboardText("hand: 3 pungs");
        // Idling runs anything the helper posted to the main looper before the clipboard is read.
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("hand: 3 pungs", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void textIsSharedThroughTheChooser() {
        SgiActivity activity = launch();
        ShareContentHelper.ShareText("I won in 42 moves", "Mahjong");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT, so the text and subject are
        // read from that inner intent and not from the chooser.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("I won in 42 moves", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Mahjong", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void dialogButtonIdGoesBackToTheEngine() {
        launch();
        // Each button label is paired with the id the engine gets back: Yes is 11 and No is 12.
        // Clicking the negative button must report 12, and the log is cleared just before the
        // click so that callback is the only call recorded.
        DialogHelper.ShowDialog("Quit", "Leave this game?", "Yes", 11, "No", 12);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave this game?", shadowOf(dialog).getMessage().toString());
        EngineLog.clear();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(asList("DialogHelper.Native_DialogDoneCallback(12)"), calls());
    }

    @Test
    public void pickedImageComesBackToTheEngineThroughTheActivityResult() {
        SgiActivity activity = launch();
        FileDialogHelper.showFileDialog("Avatar");
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        Uri image = Uri.parse("content://pictures/7");
        // The resolver serves bytes 1, 2 and 3 for the picked URI. The expected callback shows
        // them as 0x010203 followed by the URI, and only that prefix is checked.
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        EngineLog.clear();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertTrue(calls().get(0).startsWith("FileDialogHelper.Native_FileDialogDoneCallback(0x010203, \"content://pictures/7."));
    }

    @Test
    public void locationServiceKeepsTheLatestFix() {
        SgiActivity activity = launch();
        // The permission is granted before start(), and the test then expects the service to
        // report itself active.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GPSLocationService gps = new GPSLocationService();
        gps.start();
        assertTrue(gps.isActive());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(2.25);
        fix.setAccuracy(5f);
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        float[] out = new float[3];
        // getLocation fills latitude, longitude and accuracy in that order. 48.5, 2.25 and 5 are
        // exact in float, so a delta of zero still passes.
        gps.getLocation(out);
        assertArrayEquals(new float[] {48.5f, 2.25f, 5f}, out, 0f);
        gps.stop();
        assertFalse(gps.isActive());
    }

    @Test
    public void installedAppIsLaunched() {
        SgiActivity activity = launch();
        assertTrue(Launcher.LaunchApp(PACKAGE));
        assertEquals(SgiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appThatIsNotInstalledIsNotLaunched() {
        SgiActivity activity = launch();
        // A package that is not installed gives false and starts no activity, so the next started
        // intent is null.
        assertFalse(Launcher.LaunchApp("com.example.not.installed"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storePageOfThisGameIsOpened() {
        SgiActivity activity = launch();
        Launcher.LaunchStoreLink();
        assertEquals("market://details?id=" + PACKAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void urlIsOpened() {
        SgiActivity activity = launch();
        assertTrue(Launcher.LaunchURL("http://localhost/rules"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/rules", view.getDataString());
    }

    @Test
    public void deviceInfoDescribesThisPackageAndMachine() {
        launch();
        // The expected obb name repeats the package on both sides of a fixed number. The
        // core-count and RAM checks test only bounds, because those values depend on the machine
        // that runs the test.
        assertTrue(DeviceInfoHelper.GetContentPackagePath().endsWith("/Android/obb/" + PACKAGE + "/main.110500060." + PACKAGE + ".obb"));
        assertEquals("1.5.6.0", DeviceInfoHelper.GetPackageVersionName());
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath(), DeviceInfoHelper.GetInternalFilesDirectory());
        assertTrue(DeviceInfoHelper.GetExternalFilesDirectory().startsWith("/"));
        assertTrue(DeviceInfoHelper.GetDeviceCoreCount() >= 1);
        assertTrue(DeviceInfoHelper.GetTotalRamKB() > 0);
    }

    @Test
    public void androidSettingsAreOpened() {
        SgiActivity activity = launch();
        DeviceInfoHelper.LaunchAndroidSettings();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_SETTINGS, settings.intent.getAction());
        // Settings are opened for a result, with request code 0.
        assertEquals(0, settings.requestCode);
    }
}
