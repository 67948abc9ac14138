/*
 * Supplies placeholder MenuAboutGame data to a liveData builder block by emitting the result of
 * getFakeMenuABoutGame.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.getFakeMenuABoutGame

internal suspend fun LiveDataScope<MenuAboutGame>.emitFakeMenuAboutGame() =
    emit(getFakeMenuABoutGame())
