/*
 * Runs one scripted session and asserts nothing. It points the SDK at a local backend through
 * shared preferences, builds SgiActivity and fires its surface callbacks by hand, then prints the
 * view tree and any dialog. Next it starts the SDK component, puts a signed-in player on the
 * backend and waits for a user-state change. Last it asks for the access button and prints that
 * button with every call the engine was told.
 */
package com.cymeria;

import android.app.AlertDialog;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent;
import com.netflix.nfgsdk.internal.SignedInPlayer;
import com.netflix.standin.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Arrays;

/**
 * The README's start command (not one of the tests): launches the manifest's launcher activity in
 * Robolectric as the host would, with the engine stand-in, and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The SDK's backend: the local stand-in, named by the SDK's server setting (api_base_url).
        BackendServer backend = BackendServer.start();
        // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so both URLs are stored before
        // the activity is built below.
        RuntimeEnvironment.getApplication().getSharedPreferences("nfxpref", 0).edit().putString("api_base_url", backend.url())
                .putString("websocket_url", backend.websocketUrl()).commit();
        System.out.println("== SDK backend stand-in: " + backend.url());
        // setup() runs create, start, postCreate, resume and visible; idling the main looper then
        // runs whatever those steps posted.
        SgiActivity activity = Robolectric.buildActivity(SgiActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The host then creates the window's surface, as the system does for a SurfaceView.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The cast assumes the content view's first child is a ViewGroup whose first child is the
        // SurfaceView; any other layout throws ClassCastException.
        SurfaceView surface = (SurfaceView) ((ViewGroup) content).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf(surface).getFakeSurfaceHolder();
        // The fake holder creates no surface by itself, so each registered callback gets
        // surfaceCreated here, followed by surfaceChanged with RGBA_8888 and the view's current
        // size.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, surface.getWidth(), surface.getHeight());
        System.out.println("== " + activity.getClass().getName() + " (engine loaded: " + SgiActivity.IsNativeCodeLoaded() + ")");
        print(activity.getWindow().getDecorView(), "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        }
        // The engine starts the SDK and asks for the access button, for a player who signed in before.
        String bridgeName = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent";
        // The component is created and then fetched by the same class-name string, and the fetched
        // object must be of the bridge type for the cast to hold.
        activity.InitializeActivityComponent(bridgeName, true);
        NetflixSdkActivityComponent bridge = (NetflixSdkActivityComponent) activity.GetActivityComponent(bridgeName);
        bridge.Startup(1);
        ShadowLooper.idleMainLooper();
        // The backend gets the player and its token before CheckUserAuth runs, so the check is
        // made against a backend that already holds them.
        SignedInPlayer.seed(backend);
        backend.addPlayer(SignedInPlayer.TOKEN);
        bridge.CheckUserAuth();
        // Loops at most 2000 times, idling and then sleeping 10 ms, so it waits about 20 seconds.
        // It stops early once any logged call's text contains OnUserStateChange; if none arrives,
        // the run goes on to the button anyway.
        for (int i = 0; i < 2000 && !Arrays.toString(EngineLog.calls()).contains("OnUserStateChange"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        bridge.ShowNetflixAccessButton(false);
        ShadowLooper.idleMainLooper();
        PopupWindow button = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (button != null && button.isShowing() && button.getContentView() != null) {
            System.out.println("== access button (ShowNetflixAccessButton):");
            print(button.getContentView(), "  ");
        } else {
            System.out.println("== no access button (no signed-in player)");
        }
        System.out.println("== the engine was told:");
        for (String call : EngineLog.calls()) {
            System.out.println("  " + call);
        }
    }

    /**
     * Prints the tree depth first, two more spaces per level: simple class name, width x height,
     * "hidden" for INVISIBLE or GONE, and the quoted text of any TextView subclass. For example, a
     * 120x48 Button showing Play one level down prints two spaces, then Button 120x48 "Play".
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName())
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getVisibility() != View.VISIBLE) line.append(" hidden");
        if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
