/*
 * Scroller peer with the base class's scroll behaviour, redeclaring both native scroll methods so
 * they bind to this class's own native symbols.
 */
package com.cymeria.engine.gui.accessibility;

import android.app.Activity;

public class ScrollerPeer extends ScrollablePeerBase {

    public ScrollerPeer (Activity activity) {
        super(activity);
    }

    @Override
    public native void Native_ScrollBackward (int elementId);

    @Override
    public native void Native_ScrollForward (int elementId);

    @Override
    public CharSequence getAccessibilityClassName() {
        return ScrollerPeer.class.getName();
    }

}
