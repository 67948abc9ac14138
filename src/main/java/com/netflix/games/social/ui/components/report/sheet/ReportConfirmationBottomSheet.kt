/*
 * Renders the sheet for reporting another player: a spinner while the player loads, then a form
 * with two checkboxes and a free-text box, plus report and cancel actions. The top-level
 * composable holds the typed text and the latest ReportDetails snapshot. ReportForm holds the
 * checkbox flags and sends a fresh snapshot up through a callback whenever any input changes. The
 * report button turns that snapshot into a SubmitReport event, and the REPORT entry of the
 * action-state map decides whether the buttons are enabled, spinning or showing the reported
 * state. Dismiss, cancel and completion each call onClose with a close flag that
 * EndOfFlowOverrideParams may override, plus an optional follow-up event.
 */
package com.netflix.games.social.ui.components.report.sheet

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.areActionsEnabled
import com.netflix.games.social.ui.components.bottomsheet.actions.BottomSheetActions
import com.netflix.games.social.ui.components.sheet.base.SocialsBottomSheet
import com.netflix.games.social.ui.logging.events.SocialEvent
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.report.event.SocialUiEvent
import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction
import com.netflix.hawkins.consumer.component.checkbox.CheckboxLabel
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckbox
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.header.SheetHeader
import com.netflix.hawkins.consumer.component.input.HawkinsTextInput
import com.netflix.hawkins.consumer.component.input.InputLineLimits
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinner
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinnerType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * The state pair carries the AppView used as the source view in every logged event, and the
 * player's loading state. actionStates may be null, in which case the report action counts as
 * Idle.
 */
@Composable
public fun ReportConfirmationBottomSheet(
    state: Pair<AppView, UiState<SocialPlayer>>,
    actionStates: Map<SocialAction, UiState<*>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    onClose: (Boolean, SocialUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    config: InGameSocialActivity.EndOfFlowOverrideParams? = null
) {
    val (appView, playerState) = state
    // An Idle player state draws nothing, so the sheet appears only once loading has started or
    // finished.
    if (playerState == UiState.Idle) {
        return
    }
    val context = LocalContext.current
    // Kept here rather than inside ReportForm and saved with rememberSaveable, so typed text
    // survives recreation and is passed back into the form on each recomposition.
    var additionalInfo by rememberSaveable { mutableStateOf("") }
    // Keyed on playerState, so the presented event is sent once each time the state changes to a
    // new Success value, not on every recomposition.
    LaunchedEffect(playerState) {
        if (playerState is UiState.Success) {
            clEventHandler.onClEvent(
                SocialEvent.SocialPlayerCardPresented(playerState.data, appView, AppView.reportPlayer)
            )
        }
    }
    // Stays null until ReportForm's effect publishes its first snapshot. Until then the report
    // button stays disabled and a click submits nothing.
    var reportDetails by remember { mutableStateOf<ReportDetails?>(null) }
    val sheetModifier = modifier.withTestTag("test_tag_report_confirmation_bottom_sheet")
    val isLoaded = playerState is UiState.Success
    // The title header is built only for Success; loading and error states get no header.
    val header = if (!isLoaded) {
        null
    } else {
        val title = context.getString(R.string.social_reporting_sheet_title)
        SheetHeader(title, SheetHeader.Alignment.Center)
    }
    // Copied into a plain local because a delegated var cannot be smart-cast. This lets the enable
    // check below read the fields of a non-null snapshot.
    val details = reportDetails
    val actions = if (playerState !is UiState.Success) {
        null
    } else {
        val player = playerState.data
        // A missing map or a missing REPORT entry is treated as Idle, which means not in progress
        // and not reported.
        val reportState = actionStates?.get(SocialAction.REPORT) ?: UiState.Idle
        // Both Loading and any Processing value count as in progress and drive the button's busy
        // state.
        val isInProgress = reportState == UiState.Loading || reportState is UiState.Processing
        val focusManager = LocalFocusManager.current
        val canReport = areActionsEnabled(actionStates)
        val isReported = reportState is UiState.Success
        // The primary button needs all of the following: actions enabled, a snapshot, at least one
        // box checked, and non-blank text. For example, with only the handle box checked and the
        // text "  ", the button stays disabled. The cancel button is hidden once the report
        // succeeds, leaving only the completion path.
        BottomSheetActions(
            PrimaryAction(
                stringResource(R.string.social_action_report),
                onClick = { onReportClick(focusManager, details, clEventHandler, player, appView, uiEventHandler) }
            ),
            canReport && details != null &&
                (details.inappropriateHandle || details.inappropriateBehavior) &&
                !details.additionalInfo.isNullOrBlank(),
            isInProgress,
            isReported,
            { onReportCompleted(onClose, config, player) },
            SecondaryAction(
                stringResource(R.string.social_action_cancel),
                { onCancelClick(focusManager, clEventHandler, player, appView, config, onClose) }
            ),
            canReport,
            secondaryActionVisible = !isReported
        )
    }
    // The content lambda is called with the loaded player. A null name becomes an empty string in
    // the report details.
    SocialsBottomSheet(
        playerState,
        { player ->
            ReportForm(
                player.playerId,
                player.name ?: "",
                additionalInfo,
                { additionalInfo = it },
                areActionsEnabled(actionStates),
                { reportDetails = it }
            )
        },
        sheetModifier,
        header,
        actions,
        { onSheetDismiss(playerState, clEventHandler, appView, onClose, config) },
        areActionsEnabled(actionStates),
        loading = { ReportSheetLoading() }
    )
}

@Composable
public fun ReportSheetLoading() {
    // The fixed 180dp height keeps the sheet from collapsing while the centred 56dp spinner shows.
    Box(modifier = Modifier.fillMaxWidth().height(180.dp)) {
        HawkinsSpinner(
            Modifier.size(56.dp).align(Alignment.Center),
            type = HawkinsSpinnerType.Standard,
            strokeWidth = 2.dp
        )
    }
}

/**
 * The closed event can only name a player when one has loaded. The sheet closes with closeClick,
 * or true by default, and with no follow-up event.
 */
private fun onSheetDismiss(
    state: UiState<SocialPlayer>,
    clEventHandler: ClEventHandler,
    appView: AppView,
    onClose: (Boolean, SocialUiEvent?) -> Unit,
    config: InGameSocialActivity.EndOfFlowOverrideParams?
) {
    if (state is UiState.Success) {
        clEventHandler.onClEvent(SocialEvent.SocialActionSelectedClosed(state.data, appView, AppView.reportPlayer))
    }
    onClose(config?.closeClick ?: true, null)
}

/**
 * Clearing focus first hides the keyboard before submitting. The selected event is logged even
 * when no snapshot exists yet and nothing is submitted.
 */
private fun onReportClick(
    focusManager: FocusManager,
    details: ReportDetails?,
    clEventHandler: ClEventHandler,
    player: SocialPlayer,
    appView: AppView,
    uiEventHandler: UiEventHandler
) {
    focusManager.clearFocus()
    if (details != null) {
        uiEventHandler.onUiEvent(SocialUiEvent.SubmitReport(details))
    }
    clEventHandler.onClEvent(
        SocialEvent.SocialActionSelected(player, SocialAction.REPORT, appView, AppView.reportPlayer)
    )
}

/**
 * Cancel always logs its event and then picks one of two close paths based on the override.
 */
private fun onCancelClick(
    focusManager: FocusManager,
    clEventHandler: ClEventHandler,
    player: SocialPlayer,
    appView: AppView,
    config: InGameSocialActivity.EndOfFlowOverrideParams?,
    onClose: (Boolean, SocialUiEvent?) -> Unit
) {
    focusManager.clearFocus()
    clEventHandler.onClEvent(SocialEvent.SocialActionSelectedCancelled(player, appView, AppView.reportPlayer))
    // Only an explicit true secondaryActionClick closes the whole flow. Otherwise, including when
    // config is null, the flow stays open and returns to the player via NavigateToPlayer.
    if (config?.secondaryActionClick ?: false) {
        onClose(true, null)
    } else {
        onClose(false, SocialUiEvent.NavigateToPlayer(player.playerId))
    }
}

/**
 * Runs once the report state is Success. It closes with primaryActionSuccess, defaulting to true,
 * and passes ActionCompleted so the caller knows which player and action finished.
 */
private fun onReportCompleted(
    onClose: (Boolean, SocialUiEvent?) -> Unit,
    config: InGameSocialActivity.EndOfFlowOverrideParams?,
    player: SocialPlayer
) {
    onClose(
        config?.primaryActionSuccess ?: true,
        SocialUiEvent.ActionCompleted(player.playerId, SocialAction.REPORT)
    )
}

/**
 * Declared on BoxWithConstraintsScope because it calls overBottomSheetWidthThreshold from that
 * scope. The parent owns the text; the checkbox flags live here.
 */
@Composable
private fun BoxWithConstraintsScope.ReportForm(
    playerId: String,
    playerName: String,
    additionalInfo: String,
    onAdditionalInfoChange: (String) -> Unit,
    enabled: Boolean,
    onDetailsChange: (ReportDetails) -> Unit
) {
    val isWide = overBottomSheetWidthThreshold()
    // Both flags are saveable and start unchecked. The parent learns of them only through the
    // ReportDetails published by the effect below.
    var inappropriateHandle by rememberSaveable { mutableStateOf(false) }
    var inappropriateBehavior by rememberSaveable { mutableStateOf(false) }
    // Publishes the current form contents whenever a selection or the text changes.
    LaunchedEffect(inappropriateHandle, inappropriateBehavior, additionalInfo) {
        onDetailsChange(
            ReportDetails(playerId, playerName, inappropriateHandle, inappropriateBehavior, additionalInfo)
        )
    }
    val focusManager = LocalFocusManager.current
    // Wide layouts add 48dp of side padding. The tap detector sits on the whole column, so taps on
    // blank areas clear focus.
    Column(
        modifier = (if (isWide) Modifier.padding(horizontal = 48.dp) else Modifier)
            .fillMaxWidth()
            // Tapping outside the text field dismisses the keyboard.
            .pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(12.dp))
        HawkinsCheckbox(
            inappropriateHandle,
            CheckboxLabel(stringResource(R.string.social_reporting_sheet_option_1_inappropriate_handle)),
            { inappropriateHandle = it },
            Modifier.fillMaxWidth().withTestTag("test_tag_report_confirmation_bottom_sheet_option1"),
            enabled = enabled
        )
        HawkinsDivider(Modifier.fillMaxWidth())
        HawkinsCheckbox(
            inappropriateBehavior,
            CheckboxLabel(stringResource(R.string.social_reporting_sheet_option_2_inappropriate_behavior)),
            { inappropriateBehavior = it },
            Modifier.fillMaxWidth().withTestTag("test_tag_report_confirmation_bottom_sheet_option2"),
            enabled = enabled
        )
        // The text box grows from one to five lines, capitalises sentences, and clears focus when
        // the keyboard's Done action is pressed. Changes go through the parent's callback so its
        // saved text stays the source of truth.
        HawkinsTextInput(
            stringResource(R.string.social_reporting_sheet_more_info_box_hint),
            additionalInfo,
            { onAdditionalInfoChange(it) },
            Modifier.padding(vertical = 14.dp)
                .fillMaxWidth()
                .withTestTag("test_tag_report_confirmation_bottom_sheet_additional_info"),
            enabled,
            InputLineLimits.MultiLine(1, 5),
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences, true),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )
        HawkinsText(
            stringResource(R.string.social_reporting_sheet_supplemental_text),
            Modifier.fillMaxWidth(),
            style = Token.Typography.Supplemental,
            color = Token.Color.Secondary,
            textAlign = TextAlign.Center
        )
    }
}
