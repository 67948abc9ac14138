package com.netflix.nfgsdk.internal.sdknotification.popup

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/** The popup an SDK notification is shown in, at the top corner of the game's activity. */
class NotificationPopup(
    context: Context,
    private val infoProvider: GameMenuButtonInfoProvider,
) : NetflixPopupWindow(context) {
    private val container = FrameLayout(context)

    init {
        contentView = container
    }

    /** Shows [view] over the activity; [onShown] runs once it is on screen. */
    fun show(activity: Activity, view: View, onShown: () -> Unit) {
        container.removeAllViews()
        container.addView(view)
        show(activity)
        if (isShowing) onShown()
    }

    override fun updateContentView(context: Context) {
    }

    /** How long to wait after a notification before the next one. */
    fun cooldownMillis(): Long = COOLDOWN_MILLIS

    private companion object {
        const val COOLDOWN_MILLIS = 500L
    }
}
