/*
 * Draws the social sheets and the error dialog for a SocialViewModel. Its streams are collected
 * with lifecycle awareness, then renderSheet, contentSheet and FriendDetailsSheetHost are called
 * in that order inside a full-size BoxWithConstraints. All three share one handler pair, one
 * coroutine scope, one playerBasicInfoMap value and one modifier whose width limit is chosen from
 * the box constraints. The error dialog is composed after the box, and closing it sends a
 * CloseErrorDialog event through uiEventHandler with the current uiEventOnClose.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.bottomsheet.renderSheet
import com.netflix.games.social.ui.components.details.FriendDetailsSheetHost
import com.netflix.games.social.ui.components.report.contentSheet
import com.netflix.games.social.ui.viewmodel.SocialViewModel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.util.withTestTag

/**
 * Hosts the three sheet slots and the error dialog for one SocialViewModel; sheetOptions may be
 * null and is passed only to contentSheet and FriendDetailsSheetHost.
 */
@Composable
fun SocialBottomSheets(
    viewModel: SocialViewModel,
    modifier: Modifier = Modifier,
    sheetOptions: InGameSocialActivity.EndOfFlowOverrideParams? = null
) {
    // Remembered across recompositions and shared by all three sheet calls, so work they launch in
    // it is cancelled when SocialBottomSheets leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val metrics = viewModel.uiEventHandler
    val handler = viewModel.clEventHandler
    val clTopLevelView = viewModel.clTopLevelView
    // Held as State objects, so each value is read only where it is passed, inside the box or in
    // the dialog check.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val memberDetailsBottomSheetContent = viewModel.memberDetailsBottomSheetContent.collectAsStateWithLifecycle()
    val invitationOptionSelectionSheetContent = viewModel.invitationOptionSelectionSheetContent
        .collectAsStateWithLifecycle()
    val errorDialogScreenContent = viewModel.error.collectAsStateWithLifecycle()

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // Evaluated in the BoxWithConstraints scope, so it reflects this box's incoming
        // constraints.
        val isInWideLayout = overWidthThreshold()
        // Collected from playerBasicInfoMap despite its local name, and the same value goes to all
        // three sheet calls.
        val invitationSelectionSheetContent = viewModel.playerBasicInfoMap.collectAsStateWithLifecycle()
        // Sheets are narrowed on wide layouts
        val sheetModifier = if (isInWideLayout) {
            Modifier.widthIn(max = width_narrowed_bottom_sheet_content)
        } else {
            Modifier
        }

        // Only renderSheet takes clTopLevelView, and only the last two calls take sheetOptions.
        renderSheet(
            state.value,
            metrics,
            handler,
            clTopLevelView,
            invitationSelectionSheetContent.value,
            coroutineScope,
            sheetModifier
        )

        contentSheet(
            memberDetailsBottomSheetContent.value,
            metrics,
            handler,
            invitationSelectionSheetContent.value,
            coroutineScope,
            sheetModifier,
            sheetOptions
        )

        FriendDetailsSheetHost(
            invitationOptionSelectionSheetContent.value,
            metrics,
            handler,
            invitationSelectionSheetContent.value,
            coroutineScope,
            sheetModifier,
            sheetOptions
        )
    }

    // Composed outside the box, so sheetModifier's width limit does not apply to the dialog.
    if (errorDialogScreenContent.value.isVisible) {
        // The caller's modifier is reused here, not the fillMaxSize one given to the box.
        val metricSingleButton = modifier.withTestTag("test_tag_in_game_error_dialog")
        val integer = errorDialogScreenContent.value.messageResId
        ErrorDialog(
            { closeErrorDialog(metrics, errorDialogScreenContent) },
            metricSingleButton,
            integer
        )
    }
}

/**
 * Takes the State instead of its value so uiEventOnClose is read when the dialog is closed, not when it
 * was composed.
 */
private fun closeErrorDialog(
    uiEventHandler: UiEventHandler,
    errorDialogScreenContent: androidx.compose.runtime.State<ShowError>
) {
    // Only sends the event; whether the dialog hides depends on how the handler updates the error
    // state.
    uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(errorDialogScreenContent.value.uiEventOnClose))
}
