/*
 * Text peer that supplies its localized string as node text. It hides itself from accessibility
 * services when it sits inside a button panel, so the button is read together with its text.
 */
package com.cymeria.engine.gui.accessibility;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

public class TextPeer extends ElementPeer {

    public TextPeer (Activity activity) {
        super(activity);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return TextPeer.class.getName();
    }

    @Override
    public void onInitializeAccessibilityNodeInfo (AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Text set by the base class wins; m_text is only a fallback for a null or empty value.
        if ((info.getText() == null) || (info.getText().length() == 0))
            info.setText(m_text);
    }

    @Override
    public int sgiImportantForAccessibility ()
    {
        // text inside a button is read as part of the button
        ViewGroup panel = (ViewGroup) getParent();
        // The walk stops at the nearest ScreenPeer or at the root, so only Button panels below
        // that screen hide the text.
        while (panel != null) {
            if (panel instanceof ScreenPeer)
                break;
            if (panel instanceof PanelPeer) {
                if (((PanelPeer) panel).m_category == ElementCategory.Button)
                    return View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            }
            panel = (ViewGroup) panel.getParent();
        }
        return isEnabledAndVisible() ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    @Override
    public boolean sgiFocusable() {
        return true;
    }

    public void setLocalizedText (String text) {
        m_text = text;
    }

    private String m_text;

}
