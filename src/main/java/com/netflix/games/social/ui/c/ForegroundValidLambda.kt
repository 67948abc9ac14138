/*
 * A suspend callback that ignores its coroutine scope and asks the controller to sync with the tag
 * "appForeground".
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.controller.SocialUiController
import kotlinx.coroutines.CoroutineScope

internal class ForegroundValidLambda(
    private val collector: SocialUiController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collector.sync("appForeground")
    }
}
