/*
 * A suspend extension on LiveDataScope, usable as a liveData builder block, whose only step calls
 * getFakeMenuABoutGame.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.getFakeMenuABoutGame

internal suspend fun LiveDataScope<MenuAboutGame>.bottomMenuGuestPreviewBlock() {
    getFakeMenuABoutGame()
}
