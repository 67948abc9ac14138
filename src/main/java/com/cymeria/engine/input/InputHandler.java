package com.cymeria.engine.input;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cymeria.engine.framework.SgiActivity;

/**
 * Hands the surface view's touches, keys and soft-keyboard text to native code. Nothing is sent
 * while the engine library is not loaded.
 */
public class InputHandler
{
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!SgiActivity.IsNativeCodeLoaded()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                Native_OnTouch(MotionEvent.ACTION_MOVE, event.getPointerId(i), event.getX(i), event.getY(i));
            }
            return true;
        }
        int index = event.getActionIndex();
        Native_OnTouch(event.getActionMasked(), event.getPointerId(index), event.getX(index), event.getY(index));
        return true;
    }

    public boolean onKeyEvent(KeyEvent event)
    {
        if (!SgiActivity.IsNativeCodeLoaded()) {
            return false;
        }
        return Native_OnKey(event.getAction(), event.getKeyCode(), event.getUnicodeChar());
    }

    public void onTextInput(CharSequence text)
    {
        if (SgiActivity.IsNativeCodeLoaded()) {
            Native_OnTextInput(text.toString());
        }
    }

    private native void Native_OnTouch(int action, int pointerId, float x, float y);
    /** Returns whether the engine used the key; unused keys (such as Back) keep their default. */
    private native boolean Native_OnKey(int action, int keyCode, int unicodeChar);
    private native void Native_OnTextInput(String text);
}
