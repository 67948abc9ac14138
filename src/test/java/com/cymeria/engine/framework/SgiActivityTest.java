package com.cymeria.engine.framework;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.cymeria.engine.gui.accessibility.SgiAccessView;
import com.cymeria.engine.standin.EngineLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SgiActivityTest {
    @Test
    public void launcherActivityLoadsTheEngineAndShowsItsSurface() {
        SgiActivity activity = Robolectric.buildActivity(SgiActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof SgiSurfaceView);
        assertTrue(root.getChildAt(1) instanceof SgiAccessView);
        assertTrue(SgiActivity.IsNativeCodeLoaded());
        assertTrue(Arrays.asList(EngineLog.calls()).containsAll(Arrays.asList(
                "SgiActivity.Native_OnStart(1505)", "SgiActivity.Native_OnResume(1505)")));
    }
}
