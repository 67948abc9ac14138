/*
 * Checks, under Robolectric, the services that SgiActivity exposes for the engine to call. Each
 * test launches a set-up activity, calls one of its engine-facing methods directly as the engine
 * would, and idles the main looper so posted work runs. It then checks either the Android side
 * (permission requests, soft keyboard, views, dialogs, finishing, sensor listeners) or the engine
 * calls that EngineLog recorded. EngineLog is shared across tests, so tests clear it just before
 * the step under test; calls() and surfaceOf() come from SgiActivityTest.
 */
package com.cymeria.engine.framework;

import static com.cymeria.engine.framework.SgiActivityTest.calls;
import static com.cymeria.engine.framework.SgiActivityTest.surfaceOf;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cymeria.core.platform.SensorListener;
import com.cymeria.engine.standin.EngineLog;
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** The activity's services that the engine calls (a call from a test stands for the engine's). */
@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest {
    /**
     * Components are created and looked up by fully qualified class name, and this one string is
     * the key for initialize, lookup and shutdown alike.
     */
    private static final String SDK_COMPONENT = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent";

    /**
     * setup runs create, start and resume, so each test starts from a resumed activity whose
     * surface is already in the view tree.
     */
    private static SgiActivity launch() {
        return Robolectric.buildActivity(SgiActivity.class).setup().get();
    }

    @Test
    public void permissionRequestIsAnsweredToTheEngine() {
        SgiActivity activity = launch();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The permission must start out not granted, or the request and its answer below would
        // prove nothing.
        assertFalse(activity.CheckSelfPermission(location[0]));
        // Request code 7 must come back unchanged in the engine call, and the looper is idled so
        // any posted part of the request has run before the shadow is read.
        activity.RequestPermissionsAsync(location, 7);
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(location, request.requestedPermissions);
        // Start-up has already logged engine calls, so the log is cleared and only the answer's
        // call is compared.
        EngineLog.clear();
        // Worked case: request code 7 with one PERMISSION_GRANTED result reaches the engine as
        // (1505, 7, true); 1505 is the same first argument that every SgiActivity native call in
        // these tests carries.
        activity.onRequestPermissionsResult(7, location, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(asList("SgiActivity.Native_OnRequestPermissionsResult(1505, 7, true)"), calls());
    }

    @Test
    public void softKeyboardShowsOnTheSurfaceAndItsTextAndKeysReachTheEngine() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        SgiActivity activity = launch();
        activity.DisplayVirtualKeyboard(true);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activity.GetInputMethodManager()).isSoftInputVisible());
        // Text committed through the surface's input connection must reach the engine as one text
        // call holding the whole string.
        surfaceOf(activity).onCreateInputConnection(new EditorInfo()).commitText("pung", 1);
        assertTrue(calls().contains("InputHandler.Native_OnTextInput(\"pung\")"));
        // Worked case: ACTION_DOWN (0) of KEYCODE_A (29) must arrive as Native_OnKey(0, 29, 97),
        // 97 being the character code of a lowercase a.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertTrue(calls().contains("InputHandler.Native_OnKey(0, 29, 97)"));
        // Hiding also goes through the looper, so the looper is idled again before the input
        // method state is read.
        activity.DisplayVirtualKeyboard(false);
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(activity.GetInputMethodManager()).isSoftInputVisible());
    }

    @Test
    public void everyFingerOfAMoveReachesTheEngine() {
        SgiActivity activity = launch();
        // Two pointers, ids 0 and 1, at (10, 20) and (110, 20), since x is 10 + 100 * i.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            fingers[i].id = i;
            at[i].x = 10 + 100 * i;
            at[i].y = 20;
        }
        EngineLog.clear();
        // One ACTION_MOVE (2) with a pointer count of 2 must produce one engine call per pointer,
        // in pointer order, each with action, pointer id, x and y; forwarding only the first
        // pointer would fail.
        surfaceOf(activity).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(asList("InputHandler.Native_OnTouch(2, 0, 10, 20)", "InputHandler.Native_OnTouch(2, 1, 110, 20)"), calls());
    }

    @Test
    public void displayQueriesDescribeTheDefaultDisplay() {
        SgiActivity activity = launch();
        // These are the values of Robolectric's default display and configuration: normal screen
        // size, 160 dpi, density 1, and no cutout, so all four safe insets are zero.
        assertEquals(Configuration.SCREENLAYOUT_SIZE_NORMAL, activity.GetScreenLayoutSize());
        assertEquals(160, activity.GetDisplayMetricsDpi());
        assertEquals(1f, activity.GetDisplayMetricsDensity(), 0f);
        assertEquals(1, activity.GetRotation());
        assertArrayEquals(new int[] {0, 0, 0, 0}, activity.GetDisplayCutoutSafeInsets());
        assertTrue(activity.IsActivityVisible());
    }

    @Test
    public void engineViewsAreLaidOverTheSurface() {
        SgiActivity activity = launch();
        // The surface's parent holds the surface at index 0 and the access view at index 1, so an
        // added engine view must land at index 2, above both.
        ViewGroup root = (ViewGroup) surfaceOf(activity).getParent();
        View overlay = new View(activity);
        activity.addView(overlay);
        assertSame(overlay, root.getChildAt(2));
        activity.removeView(overlay);
        // Removing the overlay must bring the root back to its two original children.
        assertEquals(2, root.getChildCount());
    }

    @Test
    public void componentIsRegisteredOnceByClassNameAndShutDown() {
        SgiActivity activity = launch();
        // The first registration creates the component from its class name and returns true.
        assertTrue(activity.InitializeActivityComponent(SDK_COMPONENT, true));
        assertTrue(activity.GetActivityComponent(SDK_COMPONENT) instanceof NetflixSdkActivityComponent);
        // Registering a name that is already present must return false.
        assertFalse(activity.InitializeActivityComponent(SDK_COMPONENT, true));
        // Shutdown removes the entry, so a later lookup returns null.
        assertTrue(activity.ShutdownActivityComponent(SDK_COMPONENT));
        assertNull(activity.GetActivityComponent(SDK_COMPONENT));
    }

    @Test
    public void unknownComponentClassIsRefused() {
        SgiActivity activity = launch();
        String unknown = "com.cymeria.game.components.NoSuchComponent";
        // A class that cannot be found gives false, leaves nothing registered, and so shutdown of
        // that name also returns false.
        assertFalse(activity.InitializeActivityComponent(unknown, true));
        assertNull(activity.GetActivityComponent(unknown));
        assertFalse(activity.ShutdownActivityComponent(unknown));
    }

    @Test
    public void engineFinishesTheGameAndShowsTheUnsupportedDeviceDialog() {
        SgiActivity activity = launch();
        // This is a static call, as from native code. The dialog appears through the main looper,
        // so the looper is idled before the dialog is read.
        SgiActivityNative.FinishActivityRenderVersionError();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This game requires OpenGL ES 3.0 or greater.", shadowOf(dialog).getMessage().toString());
        // The activity must stay open while the message shows, and only the positive button
        // finishes it.
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        // The finishing flag is reset so the plain FinishActivity path is checked on its own and
        // cannot pass on the earlier state.
        shadowOf(activity).resetIsFinishing();
        SgiActivityNative.FinishActivity();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accelerometerReadingsReachTheEngineWhileTheGameRuns() {
        // The controller is kept so that pause can be driven at the end.
        ActivityController<SgiActivity> controller = Robolectric.buildActivity(SgiActivity.class).setup();
        SensorManager sensors = controller.get().getSystemService(SensorManager.class);
        // The accelerometer is added before InitSensors, so there is a sensor to register with.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // InitSensors returns the listener it registered, and the last assertion uses it to check
        // that the listener was removed.
        SensorListener listener = controller.get().InitSensors();
        EngineLog.clear();
        // Worked case: a reading of (1, 2, 9.5) must reach the engine as (1, -2, 9.5), with x and
        // z unchanged and the sign of y inverted.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1f, 2f, 9.5f}).build());
        assertEquals(asList("SensorListener.Native_UpdateAccelerometer(1, -2, 9.5)"), calls());
        // Pausing must unregister the listener, so no readings reach the engine while the game is
        // paused.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(listener));
    }
}
