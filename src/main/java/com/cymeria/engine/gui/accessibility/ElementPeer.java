package com.cymeria.engine.gui.accessibility;

import android.app.Activity;
import android.view.View;

/**
 * An invisible leaf view that stands for one engine element, so that a screen reader can read and
 * act on it. Native code sets the element's id, category, bounds and state.
 */
public class ElementPeer extends View {

    protected int m_elementId;
    ElementCategory m_category = ElementCategory.None;
    private boolean m_visible = true;

    public ElementPeer (Activity activity) {
        super(activity);
        updateAccessibility();
    }

    public void setElementId (int elementId) {
        m_elementId = elementId;
    }

    public void setCategory (int category) {
        m_category = ElementCategory.fromOrdinal(category);
    }

    public void setBounds (int x, int y, int width, int height) {
        setLayoutParams(new SgiAbsoluteLayout.LayoutParams(width, height, x, y));
    }

    public void setState (boolean enabled, boolean visible) {
        setEnabled(enabled);
        m_visible = visible;
        updateAccessibility();
    }

    public boolean isEnabledAndVisible () {
        return isEnabled() && m_visible;
    }

    public int sgiImportantForAccessibility () {
        return isEnabledAndVisible() ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    public boolean sgiFocusable () {
        return isEnabledAndVisible();
    }

    public void updateAccessibility () {
        setImportantForAccessibility(sgiImportantForAccessibility());
        setFocusable(sgiFocusable());
    }
}
