/*
 * Draws the account transfer screen in two layers. The ViewModel overload collects four state
 * flows and hands their current values, plus the model's event handler, to the stateless overload.
 * The stateless overload draws everything only from its arguments. Every button, dialog and
 * animation callback reports back as a UI event through that one handler. Transfer content and the
 * confirmation dialog appear only once transfer data exists, while the error dialog depends on
 * showError alone.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.component.scaffold.HawkinsScaffold
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferUiEvent
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferViewModel
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge.MergeContent
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer.TransferGuestToProfile
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun AccountTransferScreen(
    model: AccountTransferViewModel,
    modifier: Modifier = Modifier,
) {
    // Collection stops while the lifecycle is below STARTED. Each new value from any of the four
    // flows recomposes this function with fresh snapshots.
    val transferInfoData by model.transferInfoData.collectAsStateWithLifecycle()
    val mergeState by model.mergeState.collectAsStateWithLifecycle()
    val confirmationDialogState by model.confirmationDialogState.collectAsStateWithLifecycle()
    val showError by model.showErrorState.collectAsStateWithLifecycle()

    // Passing plain values instead of the model lets the stateless overload be driven directly,
    // with no ViewModel.
    AccountTransferScreen(
        transferInfoData = transferInfoData,
        confirmationState = confirmationDialogState,
        mergeState = mergeState,
        handler = model.uiEventHandler,
        showError = showError,
        modifier = modifier
            .withTestTag(TEST_TAG_ACCOUNT_TRANSFER),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountTransferScreen(
    transferInfoData: TransferInfoData?,
    confirmationState: ConfirmationDialogState?,
    mergeState: MergeState,
    handler: UiEventHandler,
    showError: ShowError,
    modifier: Modifier = Modifier,
) {
    // While transfer data is null, no scaffold, content or confirmation dialog is drawn. The error
    // dialog below can still appear, so a failure before data arrives is still shown.
    if (transferInfoData != null) {
        // The toolbar back button is enabled only when the merge is neither in progress nor
        // confirmed. For example, isInProgress=true and isConfirmed=false disables it.
        val isBackEnabled = !mergeState.isInProgress && !mergeState.isConfirmed
        // This handler is enabled in exactly the opposite case, so system back is swallowed then.
        // In any other state it is disabled and system back passes to other back callbacks; it
        // does not send NavigationBack, which only the toolbar button emits.
        BackHandler(mergeState.isConfirmed || mergeState.isInProgress) {
            // no-op: back is blocked while merge is confirmed/in-progress
        }
        HawkinsScaffold(
            modifier = modifier,
            topBar = {
                TopAppBar(
                    title = { /* intentionally empty */ },
                    navigationIcon = {
                        IconButton(
                            onClick = { handler.onUiEvent(BaseUiEvent.NavigationBack) },
                            enabled = isBackEnabled,
                            modifier = Modifier
                                .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_BACK),
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(R.string.back_arrow_content_description),
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = resolveColor(Token.Color.Transparent),
                        scrolledContainerColor = resolveColor(Token.Color.Transparent),
                    ),
                )
            },
            containerColor = Color.Unspecified,
        ) { paddingValues ->
            when (transferInfoData.transferType) {
                // The guest-to-member case gets only the data and the raw handler. The scaffold's
                // padding keeps it clear of the top bar.
                TransferType.GUEST_TO_MEMBER -> TransferGuestToProfile(
                    data = transferInfoData,
                    handler = handler,
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                )
                // Only the merge case receives mergeState. The merge click and the end of the
                // merge animation each turn into their own event, and those events are what move
                // mergeState through in-progress and confirmed.
                TransferType.MERGE -> MergeContent(
                    data = transferInfoData,
                    mergeState = mergeState,
                    onMergeClick = { handler.onUiEvent(AccountTransferUiEvent.OnMerge) },
                    onAnimationFinish = { handler.onUiEvent(AccountTransferUiEvent.OnMergeAnimationFinish) },
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                )
            }
        }

        // The dialog appears only while confirmation state is non-null. Its positive, negative and
        // positive-complete callbacks map to confirm, back and confirm-animation-finished events.
        confirmationState?.let { state ->
            ConfirmationDialog(
                state = state,
                onPositiveClick = { handler.onUiEvent(AccountTransferUiEvent.OnTransferConfirmed) },
                onNegativeClick = { handler.onUiEvent(AccountTransferUiEvent.OnConfirmationBackClicked) },
                onPositiveComplete = { handler.onUiEvent(AccountTransferUiEvent.OnConfirmAnimationFinish) },
            )
        }
    }

    // The error dialog sits outside the transfer-data check and is driven only by
    // showError.isVisible.
    if (showError.isVisible) {
        // On close, the uiEventOnClose stored with the error is wrapped in CloseErrorDialog, so
        // the handler can act on it as it dismisses the dialog.
        ErrorDialog(
            onClose = {
                handler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.uiEventOnClose))
            },
            modifier = modifier
                .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_ERROR_DIALOG),
            messageResId = showError.messageResId,
        )
    }
}

/**
 * These tags mark the whole screen, the toolbar back button and the error dialog.
 */
internal const val TEST_TAG_ACCOUNT_TRANSFER = "test_tag_account_transfer"
internal const val TEST_TAG_ACCOUNT_TRANSFER_BACK = "test_tag_account_transfer_back"
internal const val TEST_TAG_ACCOUNT_TRANSFER_ERROR_DIALOG = "test_tag_account_transfer_error_dialog"
