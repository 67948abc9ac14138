/*
 * Provides ready-made item bodies for lazy lists. One is an empty spacer; the other is a spacer as
 * tall as the bottom navigation-bar inset, so the last item can sit above the system bar instead
 * of under it.
 */
package com.netflix.games.social.ui.components.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ListSpacers {
    /**
     * Takes zero width and zero height, so it adds an item that occupies no space.
     */
    private val emptySpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(0.dp),
        )
    }

    // Spacer sized by the window insets.
    val insetsSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier =
                Modifier.windowInsetsBottomHeight(
                    WindowInsets.navigationBars,
                ),
        )
    }
}
