/*
 * Shows a small non-focusable popup at one corner of an activity's window, pushed inward past
 * system bars and display cutouts. A subclass supplies the content through updateContentView and
 * may change the margins. Each show call works out a fresh location, fills the content and then
 * displays the popup, or waits until the content view is attached. An application-wide lifecycle
 * callback, registered on the first show and removed in dismiss, closes the popup when the
 * activity it was shown over finishes or is destroyed.
 */
package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.netflix.mediaclient.android.app.BaseActivityLifecycleCallbacks
import com.netflix.mediaclient.util.WindowInsetsUtil
import com.netflix.nfgsdk.R

abstract class NetflixPopupWindow(
    private val context: Context,
) : PopupWindow() {

    /**
     * Holds the gravity and x/y offsets that are passed to showAtLocation; NONE uses -1 for all
     * three fields.
     */
    data class PopupWindowLocation(
        var gravity: Int,
        var x: Int,
        var y: Int,
    ) {
        companion object {
            val NONE = PopupWindowLocation(-1, -1, -1)

            // Offset from each edge: the margin plus the larger of the window inset and the cutout
            fun createLocationWithMarginAndCutout(
                gravity: Int,
                verticalMargin: Int,
                horizontalMargin: Int,
                activityWindowInsets: WindowInsetsCompat,
                androidXCutout: Insets?,
            ): PopupWindowLocation {
                // Only the four exact corner combinations match, so TOP alone or TOP|START gives
                // NONE. For example, a 16px margin, a left inset of 0 and a left cutout of 80 give
                // x = 16 + max(0, 80) = 96.
                return when (gravity) {
                    Gravity.TOP or Gravity.LEFT -> PopupWindowLocation(
                        gravity = gravity,
                        x = horizontalMargin + WindowInsetsUtil.getLeftInset(activityWindowInsets)
                            .coerceAtLeast(androidXCutout?.left ?: 0),
                        y = verticalMargin + WindowInsetsUtil.getTopInset(activityWindowInsets)
                            .coerceAtLeast(androidXCutout?.top ?: 0),
                    )
                    // Right gravity uses the right inset and cutout because the x offset is then
                    // measured from the right edge.
                    Gravity.TOP or Gravity.RIGHT -> PopupWindowLocation(
                        gravity = gravity,
                        x = horizontalMargin + WindowInsetsUtil.getRightInset(activityWindowInsets)
                            .coerceAtLeast(androidXCutout?.right ?: 0),
                        y = verticalMargin + WindowInsetsUtil.getTopInset(activityWindowInsets)
                            .coerceAtLeast(androidXCutout?.top ?: 0),
                    )
                    Gravity.BOTTOM or Gravity.LEFT -> PopupWindowLocation(
                        gravity = gravity,
                        x = horizontalMargin + WindowInsetsUtil.getLeftInset(activityWindowInsets)
                            .coerceAtLeast(androidXCutout?.left ?: 0),
                        y = verticalMargin + WindowInsetsUtil.getBottomInset(activityWindowInsets)
                            .coerceAtLeast(androidXCutout?.bottom ?: 0),
                    )
                    Gravity.BOTTOM or Gravity.RIGHT -> PopupWindowLocation(
                        gravity = gravity,
                        x = horizontalMargin + WindowInsetsUtil.getRightInset(activityWindowInsets)
                            .coerceAtLeast(androidXCutout?.right ?: 0),
                        y = verticalMargin + WindowInsetsUtil.getBottomInset(activityWindowInsets)
                            .coerceAtLeast(androidXCutout?.bottom ?: 0),
                    )
                    else -> NONE
                }
            }
        }
    }

    /**
     * Recomputed on every show; the deferred attach listener reads it when it fires, so the latest
     * show call's location is used.
     */
    var popupWindowLocation: PopupWindowLocation = PopupWindowLocation.NONE
    private var registered = false
    private val application = context.applicationContext as Application

    /**
     * Identifies the anchor activity by hash code; it stays -1 until the first show.
     */
    private var anchorHashCode = -1
    private val applicationLifecycleCallbacks = object : BaseActivityLifecycleCallbacks() {
        override fun onActivityDestroyed(activity: Activity) {
            if (activity.hashCode() == anchorHashCode) dismiss()
        }

        override fun onActivityPaused(activity: Activity) {
            // A finishing activity is caught at pause, before it is destroyed, so the popup closes
            // sooner.
            if (activity.isFinishing && activity.hashCode() == anchorHashCode) dismiss()
        }
    }

    init {
        width = WRAP_CONTENT
        height = WRAP_CONTENT
        // The popup does not take focus, so input stays with the activity.
        isFocusable = false
        animationStyle = R.style.SdkNotificationAnimation
    }

    /**
     * Unregistering and clearing the flag lets the next show register again with the new activity.
     */
    override fun dismiss() {
        application.unregisterActivityLifecycleCallbacks(applicationLifecycleCallbacks)
        registered = false
        super.dismiss()
    }

    /**
     * The gravity is passed in so a subclass can use a different horizontal margin for each side.
     */
    open fun getHorizontalMargin(gravity: Int) =
        context.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)
    open fun getVerticalMargin() = context.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)

    fun show(activity: Activity, gravity: Int = Gravity.TOP or Gravity.RIGHT) {
        // The guard stops the same callback from being registered twice across repeated shows.
        if (!registered) {
            application.registerActivityLifecycleCallbacks(applicationLifecycleCallbacks)
            registered = true
            anchorHashCode = activity.hashCode()
        }

        popupWindowLocation = PopupWindowLocation.createLocationWithMarginAndCutout(
            gravity,
            getVerticalMargin(),
            getHorizontalMargin(gravity),
            WindowInsetsUtil.getWindowInsets(activity),
            WindowInsetsUtil.getCutoutInsets(activity)
        )
        // The content is built for this activity after the location is set and before anything is
        // displayed.
        updateContentView(activity)

        // Set again here so that a show while still registered moves tracking to the new activity.
        anchorHashCode = activity.hashCode()
        val anchorView = activity.findViewById<View>(android.R.id.content)!!
        // showAtLocation needs an anchor that is attached to a window, so an unattached anchor
        // defers the call.
        if (anchorView.isAttachedToWindow) {
            showAtLocation(anchorView, popupWindowLocation.gravity, popupWindowLocation.x, popupWindowLocation.y)
            return
        }

        // schedule the popup window to be shown once the anchor view is attached to its window
        anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                showAtLocation(anchorView, popupWindowLocation.gravity, popupWindowLocation.x, popupWindowLocation.y)
                // The listener removes itself, so the popup is shown only once for each deferred
                // show.
                anchorView.removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    /**
     * Called on every show with the target activity as the context.
     */
    abstract fun updateContentView(context: Context)
}
