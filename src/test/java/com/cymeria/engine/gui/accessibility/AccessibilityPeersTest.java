/*
 * Tests the accessibility peer views that represent engine UI elements under the activity's access
 * view. Screen-reader state changes must reach the engine, and peers placed with engine screen
 * coordinates must land relative to their parent. Scroll and slider actions must become engine
 * calls keyed by element id, and text inside a button must be hidden from the screen reader.
 */
package com.cymeria.engine.gui.accessibility;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

/** The screen-reader peers that the engine builds under the access view. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityPeersTest {
    /**
     * Because this is a field initializer, JUnit builds a fresh set-up activity for each test.
     */
    private final SgiActivity activity = Robolectric.buildActivity(SgiActivity.class).setup().get();

    @Test
    public void screenReaderStateReachesTheEngine() {
        AccessibilityManager manager = activity.getSystemService(AccessibilityManager.class);
        AccessibilityServiceInfo talkBack = new AccessibilityServiceInfo();
        talkBack.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN;
        // A spoken-feedback service is listed before the manager is enabled; turning it on must
        // then produce exactly one engine call with true.
        shadowOf(manager).setEnabledAccessibilityServiceList(Collections.singletonList(talkBack));
        EngineLog.clear();
        shadowOf(manager).setEnabled(true);
        assertTrue(activity.GetAccessView().accessibilityEnabled());
        assertEquals(asList("SgiAccessView.Native_OnAccessibilitySettingChanged(true)"), Arrays.asList(EngineLog.calls()));
    }

    @Test
    public void peersArePlacedAtTheEnginesScreenCoordinates() {
        ScreenPeer screen = new ScreenPeer(activity);
        PanelPeer panel = new PanelPeer(activity);
        // setBounds takes screen x, y, width and height: the panel sits at (100, 40) and the text
        // at (150, 60), 50 by 20.
        panel.setBounds(100, 40, 200, 100);
        TextPeer text = new TextPeer(activity);
        text.setBounds(150, 60, 50, 20);
        activity.GetAccessView().addView(screen);
        screen.addView(panel);
        panel.addView(text);
        // Layout runs on the looper. Worked case: the text's left is 150 - 100 = 50 and its top 60
        // - 40 = 20, both relative to the panel, and its width stays 50.
        ShadowLooper.idleMainLooper();
        assertEquals(100, panel.getLeft());
        assertEquals(50, text.getLeft());
        assertEquals(20, text.getTop());
        assertEquals(50, text.getWidth());
    }

    @Test
    public void scrollActionReachesTheEngine() {
        ScrollPanelPeer panel = new ScrollPanelPeer(activity);
        // Element id 7 is what the engine call carries back.
        panel.setElementId(7);
        assertTrue(panel.createAccessibilityNodeInfo().getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD));
        EngineLog.clear();
        assertTrue(panel.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertEquals(asList("ScrollPanelPeer.Native_ScrollForward(7)"), Arrays.asList(EngineLog.calls()));
    }

    @Test
    public void sliderReadsItsPercentAndSendsTheClampedValue() {
        SliderPeer slider = new SliderPeer(activity);
        slider.setElementId(3);
        slider.setRange(0f, 100f);
        slider.setCurrentValue(95f);
        slider.setChangeDeltas(1f, 10f);
        // The percent is (95 - 0) / (100 - 0), which reads as 95%.
        assertEquals("95%", slider.createAccessibilityNodeInfo().getContentDescription().toString());
        EngineLog.clear();
        // Worked case: going forward uses the larger delta, 95 + 10 = 105, which is clamped to the
        // top of the range, so the engine gets 100; a delta of 1 would give 96.
        assertTrue(slider.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertEquals(asList("SliderPeer.Native_SetValue(3, 100)"), Arrays.asList(EngineLog.calls()));
    }

    @Test
    public void textIsReadUnlessItIsPartOfAButton() {
        ScreenPeer screen = new ScreenPeer(activity);
        PanelPeer button = new PanelPeer(activity);
        // The panel counts as a button through its category ordinal, so text placed under it is
        // read as part of the button.
        button.setCategory(ElementCategory.Button.ordinal());
        TextPeer label = new TextPeer(activity);
        TextPeer score = new TextPeer(activity);
        score.setLocalizedText("Score 1200");
        screen.addView(button);
        button.addView(label);
        screen.addView(score);
        label.setState(true, true);
        score.setState(true, true);
        // score, directly under the screen, keeps its own text and stays important, while label,
        // under the button, is marked not important.
        assertEquals("Score 1200", score.createAccessibilityNodeInfo().getText().toString());
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, score.getImportantForAccessibility());
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, label.getImportantForAccessibility());
    }
}
