package com.netflix.games.social.ui.components.box.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.box.BoxContent
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Holds the composable content lambdas used inside constrained boxes.
 */
object BoxLambdas {

    /**
     * The SocialPlayer argument is not used; only the box scope is passed on to BoxItemContent.
     */
    val itemContent: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit = {
        BoxItemContent(this)
    }

    val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        BoxContent(this)
    }
}
