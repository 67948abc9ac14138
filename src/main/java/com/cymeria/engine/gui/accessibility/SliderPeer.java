/*
 * Slider peer that exposes its range and current value to accessibility services. It turns scroll
 * and set-progress requests into a clamped value and sends it to native code through
 * Native_SetValue. Scroll steps use the large delta given to setChangeDeltas.
 */
package com.cymeria.engine.gui.accessibility;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public class SliderPeer extends RangeDisplayPeer
{
	public SliderPeer (Activity activity) {
		super(activity);
	}
	
	public native void Native_SetValue (int elementId, float startValue);

	@Override
	public CharSequence getAccessibilityClassName() {
		return SliderPeer.class.getName();
	}

	@Override
	public void onInitializeAccessibilityEvent (AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
	}

	@Override
	public void onInitializeAccessibilityNodeInfo (AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS);
		// Backward and forward are offered only while the value can still move that way, so at the
		// minimum only forward is listed.
		if (m_currentValue > m_rangeMin)
			info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
		if (m_currentValue < m_rangeMax)
			info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
		info.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, m_rangeMin, m_rangeMax, m_currentValue));
		info.setContentDescription(m_valueFormatter.format(GetCurrentPercent()));
	}

	@Override
	public boolean performAccessibilityAction (int action, Bundle arguments) {
		// first, see if PerformAccessibilityAction wants to handle this request...
		if (super.performAccessibilityAction(action, arguments))
		    return true;
		// for sake of disabled input, lets do nothing
		if (!isEnabled())
			return false;
		// looks like we need to implement it ourselves...
		final float value = m_currentValue;
		// Example: value 0.9, large delta 0.25, range 0 to 1; forward gives 1.15, which the clamp
		// below turns into 1.0 before the native call.
		float newValue;
		switch (action)
		{
			case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
				newValue = value + m_largeChange;
				break;
			case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
				newValue = value - m_largeChange;
				break;
			case android.R.id.accessibilityActionSetProgress:
				// Set-progress needs the float progress argument; without it the request is
				// refused.
				if (arguments == null)
					return false;
				if (!arguments.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE))
					return false;
				newValue = arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE);
				break;
			default:
				return false;
		}
		newValue = clamp(newValue, m_rangeMin, m_rangeMax);
		// The new value goes only to native code; m_currentValue is not changed here.
		Native_SetValue(m_elementId, newValue);
		return true;
	}

	@Override
	public int sgiImportantForAccessibility ()
	{
		// Returns YES regardless of enabled state or visibility.
		return View.IMPORTANT_FOR_ACCESSIBILITY_YES;
	}
	
	@Override
	public boolean sgiFocusable () {
		return true;
	}

	private Float m_smallChange;
	private Float m_largeChange;
	
	public void setChangeDeltas (float smallChange, float largeChange) {
		m_smallChange = smallChange;
		m_largeChange = largeChange;
	}
	
}
