/*
 * Emits one MenuAboutGame into a LiveData builder scope. Several of its fields join the same
 * literal three times, so they run far longer than the short preview's values.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame

private suspend fun LiveDataScope<MenuAboutGame>.emitAboutGameLongPreview() {
    val game = MenuAboutGame(
        "123456789",
        "ngp-8.0.0.1.1234.main.debug" +
                "ngp-8.0.0.1.1234.main.debug" +
                "ngp-8.0.0.1.1234.main.debug",
        "messaging_easy_mode:true",
        "ngp-8.0.0.1.1234.main.debug" +
                "ngp-8.0.0.1.1234.main.debug" +
                "ngp-8.0.0.1.1234.main.debug",
        "32003200 3200 3200320032003200320032003200320032003200320032003200320032003200"
    )
    emit(game)
}
