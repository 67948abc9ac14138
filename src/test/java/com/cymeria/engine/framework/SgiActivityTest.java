/*
 * Drives SgiActivity through Robolectric as the host would: start-up, lifecycle, surface
 * callbacks, saved state, configuration, rotation, focus, memory and insets. It then compares the
 * sequence of engine calls that EngineLog records, usually after clearing the log so only the step
 * under test is seen. It also checks which package entry LibraryLoader picks and extracts as the
 * engine library, using a package built in a temporary directory. The helpers calls() and
 * surfaceOf() are shared with the other tests in this package.
 */
package com.cymeria.engine.framework;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.cymeria.engine.gui.accessibility.SgiAccessView;
import com.cymeria.engine.standin.EngineLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** What the host tells the activity, and what the activity passes on to the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SgiActivityTest {
    /**
     * Gives a snapshot of EngineLog's recorded calls as a list, so tests can use equals and
     * contains; callers clear the log first when they compare the whole list.
     */
    static List<String> calls() {
        return Arrays.asList(EngineLog.calls());
    }

    /**
     * Finds the surface by position: the content view's first child is the root, and the root's
     * first child is the surface. The start-up test pins this layout, so changing the view order
     * breaks every caller.
     */
    static SgiSurfaceView surfaceOf(SgiActivity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (SgiSurfaceView) root.getChildAt(0);
    }

    @Test
    public void startUpLoadsTheEngineAndShowsItsSurface() {
        SgiActivity activity = Robolectric.buildActivity(SgiActivity.class).setup().get();
        // Creating the activity must register the running application in the static s_Application.
        assertSame(RuntimeEnvironment.getApplication(), SgiApplication.s_Application);
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof SgiSurfaceView);
        assertTrue(root.getChildAt(1) instanceof SgiAccessView);
        // The native code must be marked loaded, and start and resume must both have been
        // forwarded by the time setup returns.
        assertTrue(SgiActivity.IsNativeCodeLoaded());
        assertTrue(calls().containsAll(asList("SgiActivity.Native_OnStart(1505)", "SgiActivity.Native_OnResume(1505)")));
        // The navigation bar must be hidden once the activity is up.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        // Worked case: ACTION_DOWN (0) at (12, 34) for pointer 0 must reach the engine as
        // Native_OnTouch(0, 0, 12, 34).
        root.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12f, 34f, 0));
        assertTrue(calls().contains("InputHandler.Native_OnTouch(0, 0, 12, 34)"));
    }

    /** What the loader extracts, with no system copy, from a package of entries that hold their names. */
    static String extractedFrom(String[] abis, String... entries) throws IOException {
        // Each entry's bytes are its own name, so the extracted file's content names the entry
        // that was chosen. The ABIs set here give the preference order, with the first the most
        // preferred.
        ShadowBuild.setSupportedAbis(abis);
        File dir = Files.createTempDirectory("game").toFile();
        File apk = new File(dir, "game.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(entry.getBytes());
            }
        }
        // The test copies the real application info and points it at the temporary directory.
        // nativeLibraryDir names a lib folder that is never created, so the loader finds no system
        // copy and must extract from the package.
        ApplicationInfo info = new ApplicationInfo(RuntimeEnvironment.getApplication().getApplicationInfo());
        info.dataDir = dir.getPath();
        info.nativeLibraryDir = dir.getPath() + "/lib";
        // The wrapper hands the loader that info, with the zip as the package path.
        LibraryLoader.LoadLibrary("game", new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public ApplicationInfo getApplicationInfo() { return info; }
            @Override public String getPackageResourcePath() { return apk.getPath(); }
        });
        // The result is null when the loader extracted nothing.
        File lib = new File(dir, "app_lib/libgame.so");
        return lib.exists() ? new String(Files.readAllBytes(lib.toPath())) : null;
    }

    @Test
    public void theEngineIsExtractedFromItsOwnEntryForTheMostPreferredAbi() throws IOException {
        // Three cases are covered. libgame_hd.so is not taken for the library named game. With
        // arm64-v8a listed first, its entry wins although the armeabi-v7a entry comes first in the
        // zip. An x86_64 entry is not taken as a match for x86.
        assertEquals("lib/x86/libgame.so", extractedFrom(new String[] {"x86"}, "lib/x86/libgame_hd.so", "lib/x86/libgame.so"));
        assertEquals("lib/arm64-v8a/libgame.so", extractedFrom(new String[] {"arm64-v8a", "armeabi-v7a"},
                "lib/armeabi-v7a/libgame.so", "lib/arm64-v8a/libgame.so"));
        assertEquals("lib/x86/libgame.so", extractedFrom(new String[] {"x86"}, "lib/x86_64/libgame.so", "lib/x86/libgame.so"));
    }

    @Test
    public void lifecycleIsForwardedToTheEngine() {
        ActivityController<SgiActivity> controller = Robolectric.buildActivity(SgiActivity.class).setup();
        EngineLog.clear();
        // Pause and then stop must reach the engine in that order, and the activity must report
        // itself not visible after stop.
        controller.pause().stop();
        assertEquals(asList("SgiActivity.Native_OnPause(1505)", "SgiActivity.Native_OnStop(1505)"), calls());
        assertFalse(controller.get().IsActivityVisible());
    }

    @Test
    public void surfaceEventsAreForwardedToTheEngine() {
        SgiActivity activity = Robolectric.buildActivity(SgiActivity.class).setup().get();
        // Robolectric's fake holder keeps the callbacks the surface registered, and the first one
        // is used as the activity's Callback2.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surfaceOf(activity)).getFakeSurfaceHolder();
        SurfaceHolder.Callback2 callback = (SurfaceHolder.Callback2) holder.getCallbacks().iterator().next();
        EngineLog.clear();
        callback.surfaceCreated(holder);
        // The fake holder has no real surface, so each surface argument logs as null; RGBA_8888
        // (1) at 640 by 480 must be forwarded unchanged.
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
        callback.surfaceRedrawNeeded(holder);
        callback.surfaceDestroyed(holder);
        assertEquals(asList("SgiActivity.Native_OnSurfaceCreated(1505, null)",
                "SgiActivity.Native_OnSurfaceChanged(1505, null, 1, 640, 480)",
                "SgiActivity.Native_OnSurfaceRedrawNeeded(1505, null)",
                "SgiActivity.Native_OnSurfaceDestroyed(1505)"), calls());
    }

    @Test
    public void engineStateIsSavedAndHandedBackAtTheNextStart() {
        ActivityController<SgiActivity> controller = Robolectric.buildActivity(SgiActivity.class).setup();
        EngineLog.clear();
        // Saving the instance state must forward exactly one save call.
        controller.saveInstanceState(new Bundle());
        assertEquals(asList("SgiActivity.Native_OnSaveInstanceState(1505)"), calls());

        Bundle saved = new Bundle();
        // Worked case: bytes {1, 2} stored under android:native_state come back to the engine at
        // load as 0x0102, one hex pair per byte.
        saved.putByteArray("android:native_state", new byte[] {1, 2});
        Robolectric.buildActivity(SgiActivity.class).setup(saved);
        assertTrue(calls().contains("SgiActivity.Native_LoadCode(null, object, 0x0102)"));
    }

    @Test
    public void configurationRotationFocusMemoryAndSafeAreasAreForwardedToTheEngine() {
        ActivityController<SgiActivity> controller = Robolectric.buildActivity(SgiActivity.class).setup();
        SgiActivity activity = controller.get();
        EngineLog.clear();
        // A configuration equal to the current one must still forward a change call.
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        // The display's rotation changes outside the activity, so the looper is idled to let that
        // change arrive. The expected list below also fixes the order of all five calls.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_180);
        ShadowLooper.idleMainLooper();
        controller.windowFocusChanged(true);
        // TRIM_MEMORY_RUNNING_CRITICAL must reach the engine as level 3, not as the platform
        // constant.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        // A cutout with insets of left 0, top 24, right 0 and bottom 8 must be forwarded as safe
        // areas in that same order.
        surfaceOf(activity).dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 24, 0, 8), null, null, null, null)).build());
        assertEquals(asList("SgiActivity.Native_OnConfigurationChanged(1505)",
                "SgiActivity.Native_OnRotationChanged(1505, 3)",
                "SgiActivity.Native_OnWindowFocusChanged(1505, true)",
                "SgiActivity.Native_OnTrimMemory(1505, 3)",
                "SgiActivity.Native_OnSafeAreasChanged(1505, 0, 24, 0, 8)"), calls());
    }
}
