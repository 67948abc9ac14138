package com.cymeria.engine.gui.accessibility;

import android.app.Activity;

/**
 * The root peer of one engine screen; native code adds it to the access view.
 */
public class ScreenPeer extends PanelPeer {

    public ScreenPeer (Activity activity) {
        super(activity);
        m_category = ElementCategory.Screen;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ScreenPeer.class.getName();
    }
}
