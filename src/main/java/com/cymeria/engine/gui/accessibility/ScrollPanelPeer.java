/*
 * Scrollable panel peer that offers up and down scroll actions to accessibility services on top of
 * the base class's horizontal set. Scroll requests still pass through the base class's action
 * handling into this class's own native methods.
 */
package com.cymeria.engine.gui.accessibility;

import android.app.Activity;
import android.view.accessibility.AccessibilityNodeInfo;

public class ScrollPanelPeer extends ScrollablePeerBase {

    public ScrollPanelPeer (Activity activity) {
        super(activity);
    }

    /**
     * Redeclaring both natives makes the base class's calls in performAccessibilityAction bind, by
     * JNI naming, to native functions for this class.
     */
    @Override
    public native void Native_ScrollBackward (int elementId);

    @Override
    public native void Native_ScrollForward (int elementId);

    @Override
    public CharSequence getAccessibilityClassName() {
        return ScrollPanelPeer.class.getName();
    }

    @Override
    public void onInitializeAccessibilityNodeInfo (AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        if (isEnabled()) {
            info.setScrollable(true);
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP);
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN);
        }
    }

}
