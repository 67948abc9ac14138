/*
 * Holds no-op composable lambdas with a box-with-constraints receiver, which can fill a content,
 * header or footer slot that must be supplied but should draw nothing.
 */
package com.netflix.games.social.ui.components.relationship.manage

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.models.SocialPlayer

object EmptyBoxContents {
    val emptyContent: @Composable BoxWithConstraintsScope.() -> Unit = {}

    val emptyHeader: @Composable BoxWithConstraintsScope.() -> Unit = {}

    val emptyFooter: @Composable BoxWithConstraintsScope.() -> Unit = {}

    private val emptyModelContent: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit = { _ -> }
}
