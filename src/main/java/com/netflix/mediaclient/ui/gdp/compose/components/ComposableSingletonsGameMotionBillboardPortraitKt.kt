/*
 * Keeps two composable lambdas that do nothing with their BoxScope, Throwable, Composer or Int
 * arguments. Each is built once, untracked, under its own integer key, and is then shared by every
 * caller. Because the instance is stable, passing it does not hand a changed lambda to the
 * composable that receives it.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared empty composable lambdas that receive a BoxScope and a Throwable.
object `ComposableSingletons$GameMotionBillboardPortraitKt` {
    @Suppress("UNCHECKED_CAST")
    private val `lambda$_1423357339` =
        composableLambdaInstance(-1423357339, false, { _: BoxScope, _: Throwable, _: Composer, _: Int -> })
            as Function4<BoxScope, Throwable, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    private val `lambda$_109094053` =
        composableLambdaInstance(-109094053, false, { _: BoxScope, _: Throwable, _: Composer, _: Int -> })
            as Function4<BoxScope, Throwable, Composer, Int, Unit>

    /**
     * Both getters return the stored instance as is.
     */
    fun `getLambda$_109094053$NetflixGames_1_9_1_22_release`(): Function4<BoxScope, Throwable, Composer, Int, Unit> =
        `lambda$_109094053`

    fun `getLambda$_1423357339$NetflixGames_1_9_1_22_release`(): Function4<BoxScope, Throwable, Composer, Int, Unit> =
        `lambda$_1423357339`
}
