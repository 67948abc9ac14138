/*
 * Wraps RelationshipPlaceholder in a composable lambda with a box-with-constraints receiver, so it
 * can be passed to slots that take that lambda type.
 */
package com.netflix.games.social.ui.components.relationship.manage

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.relationship.RelationshipPlaceholder

object RelationshipPlaceholderContent {
    val placeholder: @Composable BoxWithConstraintsScope.() -> Unit = {
        RelationshipPlaceholder()
    }
}
