package com.cymeria.engine.gui.accessibility;

import android.app.Activity;

import java.text.NumberFormat;

/**
 * A peer that shows a value within a range, such as a progress bar; native code sets the range
 * and the value.
 */
public class RangeDisplayPeer extends ElementPeer {

    protected float m_currentValue;
    protected float m_rangeMin;
    protected float m_rangeMax = 1.0f;
    protected final NumberFormat m_valueFormatter = NumberFormat.getPercentInstance();

    public RangeDisplayPeer (Activity activity) {
        super(activity);
    }

    public void setRange (float min, float max) {
        m_rangeMin = min;
        m_rangeMax = max;
    }

    public void setCurrentValue (float value) {
        m_currentValue = clamp(value, m_rangeMin, m_rangeMax);
    }

    /** The value's place in the range, from 0 (the minimum) to 1 (the maximum). */
    public float GetCurrentPercent () {
        return (m_rangeMax > m_rangeMin) ? (m_currentValue - m_rangeMin) / (m_rangeMax - m_rangeMin) : 0.0f;
    }

    protected static float clamp (float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
