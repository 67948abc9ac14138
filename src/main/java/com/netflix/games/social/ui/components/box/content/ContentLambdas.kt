/*
 * Exposes one stored content lambda that calls sheetHandle inside a BoxWithConstraintsScope.
 */
package com.netflix.games.social.ui.components.box.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.report.sheetHandle

/**
 * Holds the default composable content lambda used inside constrained boxes.
 */
object ContentLambdas {

    private val defaultContentLambda: @Composable BoxWithConstraintsScope.() -> Unit = {
        sheetHandle()
    }

    /**
     * Each read returns the same lambda instance, which is created once with the object.
     */
    val defaultContent: @Composable BoxWithConstraintsScope.() -> Unit
        get() = defaultContentLambda
}
