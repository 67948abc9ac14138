/*
 * Keeps the system bars hidden while the game runs. The constructor turns the game's flag bits
 * into View visibility flags once, and hide applies them. delayedHide schedules hide three seconds
 * later on the main thread, and each call restarts the wait. Once initialize has registered the
 * listener, bars that reappear are noted and scheduled for hiding while the window has focus.
 */
package com.cymeria.engine.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Hides the system bars while the game runs. The flags choose what is hidden; when the bars come
 * back (a swipe from the edge), they are hidden again after a short delay.
 */
public class SgiSystemUiController implements View.OnSystemUiVisibilityChangeListener
{
    /**
     * These are the game's own bits, not View flags. For example, 0x6 maps to FULLSCREEN,
     * LAYOUT_FULLSCREEN, HIDE_NAVIGATION, LAYOUT_HIDE_NAVIGATION and LAYOUT_STABLE, without sticky
     * immersion.
     */
    public static final int FLAG_FULLSCREEN = 0x2;
    public static final int FLAG_HIDE_NAVIGATION = 0x4;
    public static final int FLAG_IMMERSIVE = 0x8;

    private static final int HIDE_DELAY_MS = 3000;

    private final Activity m_activity;
    private final View m_decorView;
    private final int m_hideFlags;
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable, so removeCallbacks in cancelDelayedHide can find and drop the pending
     * hide.
     */
    private final Runnable m_hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private boolean m_visible = true;

    private SgiSystemUiController(Activity activity, View decorView, int flags)
    {
        m_activity = activity;
        m_decorView = decorView;
        int hideFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if ((flags & FLAG_FULLSCREEN) != 0) {
            hideFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if ((flags & FLAG_HIDE_NAVIGATION) != 0) {
            hideFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if ((flags & FLAG_IMMERSIVE) != 0) {
            hideFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        m_hideFlags = hideFlags;
    }

    public static SgiSystemUiController createInstance(Activity activity, View decorView, int flags)
    {
        return new SgiSystemUiController(activity, decorView, flags);
    }

    public void initialize()
    {
        m_decorView.setOnSystemUiVisibilityChangeListener(this);
    }

    public void hide()
    {
        cancelDelayedHide();
        m_decorView.setSystemUiVisibility(m_hideFlags);
        m_visible = false;
    }

    public boolean isVisible()
    {
        return m_visible;
    }

    public void delayedHide()
    {
        cancelDelayedHide();
        m_handler.postDelayed(m_hideRunnable, HIDE_DELAY_MS);
    }

    public void cancelDelayedHide()
    {
        m_handler.removeCallbacks(m_hideRunnable);
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility)
    {
        // The bars count as visible only when neither the fullscreen bit nor the hide-navigation
        // bit is set in the reported visibility.
        m_visible = (visibility & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) == 0;
        if (m_visible && m_activity.hasWindowFocus()) {
            delayedHide();
        }
    }
}
