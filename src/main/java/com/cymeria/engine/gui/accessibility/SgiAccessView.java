/*
 * FrameLayout host for accessibility peers that tracks whether a spoken-feedback accessibility
 * service is running and reports changes of that flag to native code. It registers for both
 * accessibility and touch exploration state changes at construction and removes those listeners in
 * shutdown. Either callback recomputes the flag, and native code is told only when the value
 * actually changes. Every child added through the one-argument addView fills the host.
 */
package com.cymeria.engine.gui.accessibility;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.cymeria.engine.util.Logger;

import java.util.List;

public class SgiAccessView extends FrameLayout implements
        AccessibilityManager.AccessibilityStateChangeListener,
        AccessibilityManager.TouchExplorationStateChangeListener {

    private AccessibilityManager GetAccessibilityManager ()
    {
        return (AccessibilityManager) m_activity.getSystemService("accessibility");
    }

    private void UnsubscribeFromAccessibilityChanges()
    {
        AccessibilityManager am = GetAccessibilityManager();
        if (am != null) {
            am.removeAccessibilityStateChangeListener(this);
            am.removeTouchExplorationStateChangeListener(this);
        }
    }

    private void onAccessibilitySettingChanged()
    {
        // Comparing before and after keeps native code from hearing about changes, such as touch
        // exploration toggling, that leave the spoken-feedback result the same.
        boolean previousSetting = m_accessibilityEnabled;
        updateAccessibilityEnabled();
        boolean newSetting = m_accessibilityEnabled;
        if (previousSetting == newSetting)
            return;
        try {
            Native_OnAccessibilitySettingChanged(newSetting);
        } catch (java.lang.UnsatisfiedLinkError e) {
            Logger.d("SgiAccessView::onAccessibilitySettingChanged -- native method Native_OnAccessibilitySettingChanged has not been implemented. Error: "+e.toString());
        }
    }

    private void subscribeToAccessibilityChanges()
    {
        AccessibilityManager am = GetAccessibilityManager();
        if (am != null) {
            am.addAccessibilityStateChangeListener(this);
            am.addTouchExplorationStateChangeListener(this);
        }
    }

    private Activity m_activity;
    private boolean m_accessibilityEnabled = false;

    /**
     * One shared instance is set on every child passed to addView, so each child fills the host.
     */
    protected final static FrameLayout.LayoutParams m_layoutParams =
            new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

    public SgiAccessView (Activity activity) {
        super(activity);
        m_activity = activity;
        // The host itself is left out of the accessibility tree, while its children still report
        // on their own.
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Listeners stay registered until shutdown; the starting value is computed on the next
        // line because the listeners only report later changes.
        subscribeToAccessibilityChanges();
        updateAccessibilityEnabled();
    }

    public native void Native_OnAccessibilitySettingChanged (boolean accessibilityEnabled);

    public boolean accessibilityEnabled () {
        return m_accessibilityEnabled;
    }

    @Override
    public void addView (View view) {
        view.setLayoutParams(m_layoutParams);
        super.addView(view);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return SgiAccessView.class.getName();
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        Logger.d("AccessibilityStateChangeHandler.onAccessibilityStateChanged -- enabled "+enabled);
        onAccessibilitySettingChanged();
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        Logger.d("TouchExplorationStateChangeHandler.onTouchExplorationStateChanged -- enabled "+enabled);
        onAccessibilitySettingChanged();
    }

    public void shutdown() {
        UnsubscribeFromAccessibilityChanges();
    }

    public void updateAccessibilityEnabled()
    {
        // Cleared first so that any exception below leaves the flag false.
        m_accessibilityEnabled = false;
        try {
            boolean accessibilityManagerEnabled = false;
            boolean feedbackSpoken = false;
            AccessibilityManager am = GetAccessibilityManager();
            if (am != null)
                accessibilityManagerEnabled = am.isEnabled();
            if (accessibilityManagerEnabled) {
                // Accessibility being enabled is not enough: at least one enabled service must
                // give spoken feedback, so services without speech leave the flag false.
                List<AccessibilityServiceInfo> services = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
                feedbackSpoken = ((services != null) && (!services.isEmpty()));
            }
            m_accessibilityEnabled = (accessibilityManagerEnabled) && (feedbackSpoken);
            Logger.i("SgiAccessView::updateAccessibilityEnabled -- AccessibilityManager.isEnabled() %b, feedbackSpoken %b, THEREFORE m_accessibilityEnabled %b",
                    accessibilityManagerEnabled, feedbackSpoken, m_accessibilityEnabled);
        } catch (Exception e) {
            Logger.logException("SgiAccessView::updateAccessibilityEnabled -- Exception! Defaulting to disabled",e);
            m_accessibilityEnabled = false;
        }
    }

}
