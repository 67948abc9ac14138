/*
 * Receives the game surface's input and insets and passes them on. A touch first pushes back the
 * hiding of the system bars, when a controller has been set and the bars show, and then goes to
 * the InputHandler. A key event goes to the InputHandler and falls back to the default SurfaceView
 * handling only when the handler declines it. The view presents itself as a text editor, so the
 * soft keyboard connects to it: committed text goes to the InputHandler, and deletions come back
 * as DEL key presses through the key path.
 */
package com.cymeria.engine.framework;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.cymeria.engine.input.InputHandler;

/**
 * The surface the engine renders to. Touches, keys and the soft keyboard's text go to the
 * InputHandler; the display cutout's safe insets go to the activity.
 */
public class SgiSurfaceView extends SurfaceView implements View.OnApplyWindowInsetsListener
{
    private final SgiActivity m_activity;
    private final InputHandler m_inputHandler;
    /**
     * Not final and may stay null: it is set after construction through setSystemUiController, and
     * onTouchEvent checks it before each use.
     */
    private SgiSystemUiController m_systemUiController;

    public SgiSurfaceView(SgiActivity activity, InputHandler inputHandler)
    {
        super(activity);
        m_activity = activity;
        m_inputHandler = inputHandler;
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Takes the focus now: in touch mode the window gives none, and the soft keyboard and the
        // keys only reach the focused view.
        requestFocus();
        setOnApplyWindowInsetsListener(this);
    }

    public void setSystemUiController(SgiSystemUiController systemUiController)
    {
        m_systemUiController = systemUiController;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets)
    {
        m_activity.onInsetsChanged(insets.getDisplayCutout());
        // The insets are returned unchanged, so they are not consumed here; the cutout passed on
        // may be null when the display has none.
        return insets;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (m_systemUiController != null && m_systemUiController.isVisible()) {
            m_systemUiController.delayedHide();
        }
        return m_inputHandler.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The || short-circuits, so super runs only when the handler returns false. It does so
        // before native code loads, which leaves keys such as Back with their default handling
        // then.
        return m_inputHandler.onKeyEvent(event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return m_inputHandler.onKeyEvent(event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onCheckIsTextEditor()
    {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs)
    {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition)
            {
                m_inputHandler.onTextInput(text);
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength)
            {
                // Each character before the cursor becomes one DEL down and up pair, so a
                // beforeLength of 3 sends six key events.
                for (int i = 0; i < beforeLength; ++i) {
                    sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
                return true;
            }
        };
    }
}
