/*
 * Holds two composable lambdas that ignore every argument and emit no UI. Each one is created a
 * single time, when the object is first used, so every caller gets the same instance instead of a
 * new lambda on each composition. Each is built untracked under its own integer key, and the
 * getters return it unchanged.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared empty composable lambdas that receive a BoxScope and a Throwable.
object `ComposableSingletons$GameMotionBillboardLandscapeKt` {
    /**
     * The cast lets the getters return a plain four-argument function type.
     */
    @Suppress("UNCHECKED_CAST")
    private val `lambda$1660254451` =
        composableLambdaInstance(1660254451, false, { _: BoxScope, _: Throwable, _: Composer, _: Int -> })
            as Function4<BoxScope, Throwable, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    private val `lambda$1708137561` =
        composableLambdaInstance(1708137561, false, { _: BoxScope, _: Throwable, _: Composer, _: Int -> })
            as Function4<BoxScope, Throwable, Composer, Int, Unit>

    fun `getLambda$1660254451$NetflixGames_1_9_1_22_release`(): Function4<BoxScope, Throwable, Composer, Int, Unit> =
        `lambda$1660254451`

    fun `getLambda$1708137561$NetflixGames_1_9_1_22_release`(): Function4<BoxScope, Throwable, Composer, Int, Unit> =
        `lambda$1708137561`
}
