package com.netflix.nfgsdk.internal.sdknotification.model

import android.app.Activity
import android.content.Context
import android.view.View
import kotlinx.coroutines.flow.Flow

/**
 * A kind of in-game notification that [com.netflix.nfgsdk.internal.sdknotification.SdkNotificationManager]
 * shows: each emission of [triggers] asks for it to be shown once; each showing has its own id.
 */
interface SdkNotification {
    fun triggers(): Flow<Unit>

    /** The view to show, or null when there is nothing to show any more. */
    fun createView(context: Context, notificationId: String): View?

    fun onShown(notificationId: String)

    fun onClick(activity: Activity, notificationId: String)

    /** Returns once the showing is over (its time is up, or it was tapped). */
    suspend fun awaitCompletion(notificationId: String)
}
