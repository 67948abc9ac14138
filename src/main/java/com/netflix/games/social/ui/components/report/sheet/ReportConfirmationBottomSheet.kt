package com.netflix.games.social.ui.components.report.sheet

import O5.d_2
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
import com.netflix.games.social.config.ReportSheetConfig
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.isReportEnabled
import com.netflix.games.social.ui.isSocialEnabled
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.report.event.ReportClEvent
import com.netflix.games.social.ui.report.event.SocialUiEvent
import com.netflix.hawkins.consumer.component.button.PrimaryButtonConfig
import com.netflix.hawkins.consumer.component.button.SecondaryButtonConfig
import com.netflix.hawkins.consumer.component.checkbox.CheckboxLabel
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckbox
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.header.SheetHeader
import com.netflix.hawkins.consumer.component.input.HawkinsTextInput
import com.netflix.hawkins.consumer.component.input.InputLineLimits
import com.netflix.hawkins.consumer.component.progress.HawkinsProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorStyle
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TextTokens
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.tagForTesting
import com.netflix.nfgsdk.R

@Composable
public fun ReportConfirmationBottomSheet(
    state: Pair<AppView, UiState<SocialPlayer>>,
    actionStates: d_2<SocialAction, UiState<*>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    onClose: (Boolean, SocialUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    config: ReportSheetConfig? = null
) {
    val (appView, playerState) = state
    // An Idle player state renders nothing at all, not even an empty sheet, so no analytics event
    // fires and no form state is created.
    if (playerState == UiState.Idle) {
        return
    }
    val context = LocalContext.current
    // The text is kept here, above ReportForm, and saved across configuration changes. The form's
    // contents therefore survive recreation.
    var additionalInfo by rememberSaveable { mutableStateOf("") }
    // Keyed on playerState, so SheetPresented is logged once each time the state changes into a
    // Success, not on every recomposition.
    LaunchedEffect(playerState) {
        if (playerState is UiState.Success) {
            clEventHandler.onClEvent(
                ReportClEvent.SheetPresented(playerState.data, appView, AppView.reportPlayer)
            )
        }
    }
    var reportDetails by remember { mutableStateOf<ReportDetails?>(null) }
    val sheetModifier = modifier.tagForTesting("test_tag_report_confirmation_bottom_sheet")
    val isLoaded = playerState is UiState.Success
    // No header is shown while the player is loading or failed; only the loading or error content
    // appears.
    val header = if (!isLoaded) {
        null
    } else {
        val title = context.getString(R.string.social_reporting_sheet_title)
        SheetHeader(title, SheetHeader.TitleAlignment.Center)
    }
    // Copied to a local val so the enable check and the click handler below read the same snapshot
    // of the form.
    val details = reportDetails
    val actions = if (playerState !is UiState.Success) {
        null
    } else {
        val player = playerState.data
        // A missing action map or missing REPORT entry counts as Idle: not in progress and not
        // reported.
        val reportState = actionStates?.get(SocialAction.REPORT) ?: UiState.Idle
        val isInProgress = reportState == UiState.Loading || reportState is UiState.Pending
        val focusManager = LocalFocusManager.current
        val canReport = isSocialEnabled(actionStates) && isReportEnabled(actionStates)
        val isReported = reportState is UiState.Success
        // The primary button is enabled only when reporting is allowed, at least one reason is
        // checked and the text is not blank. For example, "handle" checked with "   " typed keeps
        // it disabled.
        SheetActionsState(
            PrimaryButtonConfig(
                stringResource(R.string.social_action_report),
                onClick = { onReportClick(focusManager, details, clEventHandler, player, appView, uiEventHandler) }
            ),
            canReport && details != null &&
                (details.isInappropriateHandle || details.isInappropriateBehavior) &&
                !details.additionalInfo.isBlank(),
            isInProgress,
            isReported,
            { onReportCompleted(onClose, config, player) },
            SecondaryButtonConfig(
                stringResource(R.string.social_action_cancel),
                { onCancelClick(focusManager, clEventHandler, player, appView, config, onClose) }
            ),
            canReport,
            showSecondaryButton = !isReported
        )
    }
    // The sheet itself is gated only on the social flag; the report flag just disables the form
    // inputs and buttons.
    SocialStateBottomSheet(
        playerState,
        { player ->
            ReportForm(
                player.playerId,
                player.playerName ?: "",
                additionalInfo,
                { additionalInfo = it },
                isSocialEnabled(actionStates) && isReportEnabled(actionStates),
                { reportDetails = it }
            )
        },
        sheetModifier,
        header,
        actions,
        { onSheetDismiss(playerState, clEventHandler, appView, onClose, config) },
        isSocialEnabled(actionStates),
        loadingContent = { ReportSheetLoading() }
    )
}

@Composable
public fun ReportSheetLoading() {
    Box(modifier = Modifier.fillMaxWidth().height(180.dp)) {
        HawkinsProgressIndicator(
            Modifier.size(56.dp).align(Alignment.Center),
            style = ProgressIndicatorStyle.Standard,
            strokeWidth = 2.dp
        )
    }
}

private fun onSheetDismiss(
    state: UiState<SocialPlayer>,
    clEventHandler: ClEventHandler,
    appView: AppView,
    onClose: (Boolean, SocialUiEvent?) -> Unit,
    config: ReportSheetConfig?
) {
    if (state is UiState.Success) {
        clEventHandler.onClEvent(ReportClEvent.SheetDismissed(state.data, appView, AppView.reportPlayer))
    }
    // With no config, a dismiss closes the sheet.
    onClose(config?.closeOnDismiss ?: true, null)
}

private fun onReportClick(
    focusManager: FocusManager,
    details: ReportDetails?,
    clEventHandler: ClEventHandler,
    player: SocialPlayer,
    appView: AppView,
    uiEventHandler: UiEventHandler
) {
    // Clears focus first so the keyboard is hidden before the submit event is handled.
    focusManager.clearFocus()
    // If details is null, nothing is submitted, but the click is still logged below.
    if (details != null) {
        uiEventHandler.onUiEvent(SocialUiEvent.SubmitReport(details))
    }
    clEventHandler.onClEvent(
        ReportClEvent.ActionClicked(player, SocialAction.REPORT, appView, AppView.reportPlayer)
    )
}

private fun onCancelClick(
    focusManager: FocusManager,
    clEventHandler: ClEventHandler,
    player: SocialPlayer,
    appView: AppView,
    config: ReportSheetConfig?,
    onClose: (Boolean, SocialUiEvent?) -> Unit
) {
    focusManager.clearFocus()
    clEventHandler.onClEvent(ReportClEvent.CancelClicked(player, appView, AppView.reportPlayer))
    // Unlike dismiss and submit, cancel defaults to not closing. Without config it hands back a
    // NavigateToPlayer event for this player instead.
    if (config?.closeOnCancel ?: false) {
        onClose(true, null)
    } else {
        onClose(false, SocialUiEvent.NavigateToPlayer(player.playerId))
    }
}

private fun onReportCompleted(
    onClose: (Boolean, SocialUiEvent?) -> Unit,
    config: ReportSheetConfig?,
    player: SocialPlayer
) {
    // With no config, a completed report closes the sheet and reports ActionCompleted for this
    // player.
    onClose(
        config?.closeOnSubmit ?: true,
        SocialUiEvent.ActionCompleted(player.playerId, SocialAction.REPORT)
    )
}

@Composable
private fun BoxWithConstraintsScope.ReportForm(
    playerId: String,
    playerName: String,
    additionalInfo: String,
    onAdditionalInfoChange: (String) -> Unit,
    enabled: Boolean,
    onDetailsChange: (ReportDetails) -> Unit
) {
    // On wide layouts, 48dp horizontal padding keeps the form from stretching across the whole
    // sheet.
    val isWide = overBottomSheetWidthThreshold()
    // The checkbox choices are saved across configuration changes. They reach the caller only
    // through onDetailsChange.
    var inappropriateHandle by rememberSaveable { mutableStateOf(false) }
    var inappropriateBehavior by rememberSaveable { mutableStateOf(false) }
    // Publishes the current form contents whenever a selection or the text changes.
    LaunchedEffect(inappropriateHandle, inappropriateBehavior, additionalInfo) {
        onDetailsChange(
            ReportDetails(playerId, playerName, inappropriateHandle, inappropriateBehavior, additionalInfo)
        )
    }
    val focusManager = LocalFocusManager.current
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
            Modifier.fillMaxWidth().tagForTesting("test_tag_report_confirmation_bottom_sheet_option1"),
            enabled = enabled
        )
        HawkinsDivider(Modifier.fillMaxWidth())
        HawkinsCheckbox(
            inappropriateBehavior,
            CheckboxLabel(stringResource(R.string.social_reporting_sheet_option_2_inappropriate_behavior)),
            { inappropriateBehavior = it },
            Modifier.fillMaxWidth().tagForTesting("test_tag_report_confirmation_bottom_sheet_option2"),
            enabled = enabled
        )
        HawkinsTextInput(
            stringResource(R.string.social_reporting_sheet_more_info_box_hint),
            additionalInfo,
            { onAdditionalInfoChange(it) },
            Modifier.padding(vertical = 14.dp)
                .fillMaxWidth()
                .tagForTesting("test_tag_report_confirmation_bottom_sheet_additional_info"),
            enabled,
            InputLineLimits.MultiLine(1, 5),
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences, true),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )
        HawkinsText(
            stringResource(R.string.social_reporting_sheet_supplemental_text),
            Modifier.fillMaxWidth(),
            TextTokens.Typography.Supplemental,
            color = TextTokens.Color.Secondary,
            textAlign = TextAlign.Center
        )
    }
}
