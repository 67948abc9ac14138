/*
 * Emits a single MenuAboutGame built from short literal values into the receiving LiveData builder
 * scope.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame

private suspend fun LiveDataScope<MenuAboutGame>.emitAboutGamePreview() {
    val game = MenuAboutGame(
        "123456789",
        "123456789",
        "messaging_easy_mode:true",
        "ngp-8.0.0.1.1234.main.debug",
        "3200"
    )
    emit(game)
}
