package com.cymeria.testing

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Sends Compose's state changes to the screens. Compose's main dispatcher, which does this, posts one
 * message to the main looper and waits for it; when Robolectric empties the looper between tests with
 * that message in it, the dispatcher stops for the rest of the run. Running its pending work starts
 * it again, so the screens (and the compose rule's last wait for idle) follow state changes.
 */
object ComposeApplyNotifications {
    fun send() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        (dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher) as Runnable).run()
        Snapshot.sendApplyNotifications()
    }
}
