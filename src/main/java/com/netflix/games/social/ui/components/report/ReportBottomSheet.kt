/*
 * Shows a modal bottom sheet with no drag handle that closes only when `areActionsEnabled` allows
 * it for the latest action-state map. On a refused dismiss request it animates the sheet back into
 * view. Its content is wrapped so that, when hosted in a dialog window, that window's status and
 * navigation bar appearance flags are set to false before the caller's content is drawn.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.report

import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.areActionsEnabled
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import kotlinx.coroutines.launch

@Composable
public fun metricSheet(
    metrics: Map<SocialAction, UiState<*>>?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit
) {
    val scope = rememberCoroutineScope()
    // Wrapping `metrics` in an updated State lets the dismiss lambda read the newest map on each
    // request. Without it, the lambda would keep whatever map was passed when it was first
    // created.
    val uiState = rememberUpdatedState(metrics)
    val containerColor = resolveColor(Token.Color.SheetBackground)

    ModalBottomSheet(
        onDismissRequest = {
            if (areActionsEnabled(uiState.value)) {
                onDismiss()
            } else {
                // Dismissal is not allowed right now, so keep the sheet on screen
                scope.launch {
                    // `show()` suspends while it animates, so it needs the remembered scope.
                    // Calling it here pulls the sheet back open after a dismiss that the current
                    // states forbid.
                    sheetState.show()
                }
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        dragHandle = null
    ) {
        withWindowInsets(content)
    }
}

@Composable
private fun ColumnScope.withWindowInsets(
    content: @Composable ColumnScope.() -> Unit
) {
    val view = LocalView.current
    // The sheet's content sits under a view whose parent can expose the dialog `Window`. When that
    // parent is not a `DialogWindowProvider`, the window is null and the bar appearance is left
    // unchanged.
    val window = (view.parent as? DialogWindowProvider)?.window
    if (window != null) {
        // `SideEffect` runs after every successful composition, so the appearance flags are
        // applied again on each recomposition rather than once.
        SideEffect {
            setWindowInsets(window, view)
        }
    }
    content()
}

// Use light system bar icons in the sheet's dialog window
private fun setWindowInsets(window: Window, view: View) {
    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
    WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = false
}
