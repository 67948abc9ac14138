package com.cymeria.engine.gui.accessibility;

import android.app.Activity;
import android.view.View;

/**
 * A group of peers laid out at the engine's coordinates; native code sets the same id, category,
 * bounds and state as on an ElementPeer.
 */
public class PanelPeer extends SgiAbsoluteLayout {

    protected int m_elementId;
    ElementCategory m_category = ElementCategory.Panel;
    private boolean m_visible = true;

    public PanelPeer (Activity activity) {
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
        // A button is read as one element; other panels only group their children.
        if (m_category == ElementCategory.Button)
            return isEnabledAndVisible() ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO;
        return View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    public boolean sgiFocusable () {
        return m_category == ElementCategory.Button && isEnabledAndVisible();
    }

    public void updateAccessibility () {
        setImportantForAccessibility(sgiImportantForAccessibility());
        setFocusable(sgiFocusable());
    }
}
