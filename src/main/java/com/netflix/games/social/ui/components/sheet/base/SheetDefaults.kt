package com.netflix.games.social.ui.components.sheet.base

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.box.content.ContentLambdas
import com.netflix.games.social.ui.components.relationship.manage.EmptyBoxContents
import com.netflix.games.social.ui.components.relationship.manage.RelationshipPlaceholderContent

/** What a social sheet shows while its player loads, when there is none, and when it failed. */
object SheetDefaults {
    val loadingContent: @Composable BoxWithConstraintsScope.() -> Unit = ContentLambdas.defaultContent

    val emptyContent: @Composable BoxWithConstraintsScope.() -> Unit = EmptyBoxContents.emptyContent

    val errorContent: @Composable BoxWithConstraintsScope.() -> Unit = RelationshipPlaceholderContent.placeholder
}
