package com.netflix.games.social.ui.components.box.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.report.sheetHandle
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Holds the composable content lambdas used inside constrained boxes.
 */
object BoxLambdas {

    /**
     * The SocialPlayer argument is not used; the box shows the loading spinner.
     */
    val itemContent: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit = {
        sheetHandle()
    }

    val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        sheetHandle()
    }
}
