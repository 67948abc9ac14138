/*
 * Panel peer that reports itself as scrollable to accessibility services and turns their forward
 * and backward scroll requests into native calls keyed by the element id. Events are always marked
 * scrollable, but node info lists scroll actions only while the element is enabled. Subclasses
 * redeclare the two native methods so each class binds its own native symbols.
 */
package com.cymeria.engine.gui.accessibility;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public class ScrollablePeerBase extends PanelPeer {

    public ScrollablePeerBase (Activity activity) {
        super(activity);
    }

    public native void Native_ScrollBackward (int elementId);
    public native void Native_ScrollForward (int elementId);

    @Override
    public CharSequence getAccessibilityClassName() {
        return ScrollablePeerBase.class.getName();
    }

    @Override
    public void onInitializeAccessibilityEvent (AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setScrollable(true);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo (AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Disabled elements get no scroll actions, which matches the early false return in
        // performAccessibilityAction.
        if (isEnabled()) {
            info.setScrollable(true);
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT);
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT);
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        // first, see if PerformAccessibilityAction wants to handle this request...
        if (super.performAccessibilityAction(action, arguments))
            return true;
        // for sake of disabled input, lets do nothing
        if (!isEnabled())
            return false;
        // looks like we need to implement it ourselves...
        switch (action) {
            // Only forward and backward are passed to native code, which does the scrolling; any
            // other action id returns false.
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                Native_ScrollForward(m_elementId);
                return true;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                Native_ScrollBackward(m_elementId);
                return true;
            default:
                return false;
        }
    }

    @Override
    public int sgiImportantForAccessibility() {
        // Hiding descendants as well keeps a disabled or invisible scroll area's whole subtree out
        // of the accessibility tree.
        return isEnabledAndVisible() ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
    }

}
