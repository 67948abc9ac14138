/*
 * Provides two no-op composable lambdas that are created once and reused. Each is registered
 * untracked under its own integer key, and both are exposed through getters as four-argument
 * functions. Calling either one adds nothing to the composition, whatever scope or error it
 * receives.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared empty composable lambdas that receive a BoxScope and a Throwable.
object `ComposableSingletons$MediaCarouselKt` {
    @Suppress("UNCHECKED_CAST")
    private val `lambda$494898221` =
        composableLambdaInstance(494898221, false, { _: BoxScope, _: Throwable, _: Composer, _: Int -> })
            as Function4<BoxScope, Throwable, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    private val `lambda$_2058510053` =
        composableLambdaInstance(-2058510053, false, { _: BoxScope, _: Throwable, _: Composer, _: Int -> })
            as Function4<BoxScope, Throwable, Composer, Int, Unit>

    fun `getLambda$_2058510053$NetflixGames_1_9_1_22_release`(): Function4<BoxScope, Throwable, Composer, Int, Unit> =
        `lambda$_2058510053`

    /**
     * Repeated calls return the same object.
     */
    fun `getLambda$494898221$NetflixGames_1_9_1_22_release`(): Function4<BoxScope, Throwable, Composer, Int, Unit> =
        `lambda$494898221`
}
