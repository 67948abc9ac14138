/*
 * Renders the account-transfer confirmation as a modal dialog driven entirely by a
 * ConfirmationDialogState. Control flows from ConfirmationDialog through SizedDialogContent,
 * DialogSurface and DialogSurfaceContent, and ends in either DialogButtonRow or
 * DialogButtonColumn. The three callbacks are passed down unchanged at each level. The state's
 * isInProgress flag blocks back-press and outside-tap dismissal. Both isInProgress and isConfirmed
 * disable the two buttons. The width available inside BoxWithConstraints decides whether the
 * buttons sit side by side or stacked.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.dialogWidth
import com.netflix.mediaclient.ui.common.compose.overDialogWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Test tags for UI tests; the container tag goes on the Card, and the Continue tag is handed to
 * ActionButton as its label instead of going through withTestTag.
 */
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION: String = "test_tag_account_transfer_confirmation"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_TITLE: String = "test_tag_account_transfer_confirmation_title"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_DESC: String = "test_tag_account_transfer_confirmation_desc"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK: String = "test_tag_account_transfer_confirmation_back"
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE: String = "test_tag_account_transfer_confirmation_continue"

/**
 * Horizontal button row with fill width-weighted buttons.
 */
@Composable
private fun DialogButtonRow(
    state: ConfirmationDialogState,
    isActionEnabled: Boolean,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveComplete: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child, so the buttons' fillMaxHeight
    // makes both match, for example when one label wraps to two lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f) on both buttons, each gets half of the row width left after the 8dp
        // spacer.
        val negBtnModifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK)

        // In the side-by-side layout Back comes first, on the start side, while the stacked layout
        // puts it below Continue.
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            text = stringResource(R.string.guest_mode_transfer_confirmation_button_back),
            onClick = onNegativeClick,
            modifier = negBtnModifier,
            enabled = isActionEnabled
        )

        Spacer(modifier = Modifier.width(8.dp))

        val posBtnModifier = Modifier
            .weight(1f)
            .fillMaxHeight()

        // Only a successful completion reported by ActionButton calls onPositiveComplete; when
        // that callback is null, success does nothing beyond the button's own display.
        ActionButton(
            text = stringResource(R.string.guest_mode_transfer_confirmation_button_continue),
            onClick = onPositiveClick,
            modifier = posBtnModifier,
            buttonType = HawkinsButtonType.Primary,
            fullWidth = state.isInProgress,
            loading = state.isConfirmed,
            enabled = isActionEnabled,
            properties = ActionButtonProperties(hideTextWhenShowingLoading = true, hideTextWhenShowingSuccess = true),
            label = TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE,
            onSuccess = { onPositiveComplete?.invoke() }
        )
    }
}

/**
 * Vertical button column with full-width buttons.
 */
@Composable
private fun ColumnScope.DialogButtonColumn(
    state: ConfirmationDialogState,
    isActionEnabled: Boolean,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveComplete: (() -> Unit)?
) {
    // When stacked, Continue is on top and both buttons fill the column width, so no weights or
    // intrinsic height are needed.
    ActionButton(
        text = stringResource(R.string.guest_mode_transfer_confirmation_button_continue),
        onClick = onPositiveClick,
        modifier = Modifier.fillMaxWidth(),
        buttonType = HawkinsButtonType.Primary,
        fullWidth = state.isInProgress,
        loading = state.isConfirmed,
        enabled = isActionEnabled,
        properties = ActionButtonProperties(hideTextWhenShowingLoading = true, hideTextWhenShowingSuccess = true),
        label = TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_CONTINUE,
        onSuccess = { onPositiveComplete?.invoke() }
    )

    Spacer(modifier = Modifier.height(8.dp))

    HawkinsButton(
        type = HawkinsButtonType.Secondary,
        text = stringResource(R.string.guest_mode_transfer_confirmation_button_back),
        onClick = onNegativeClick,
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_BACK),
        enabled = isActionEnabled
    )
}

/**
 * Content of the dialog’s surface.
 */
@Composable
private fun DialogSurfaceContent(
    state: ConfirmationDialogState,
    showVertically: Boolean,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveComplete: (() -> Unit)?
) {
    // The 40dp padding surrounds the title, the description and the buttons on every side inside
    // the Card.
    Column(
        modifier = Modifier.padding(40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null, empty or whitespace-only name (for example "  ") falls back to a localized
        // default, so the text never shows a blank name.
        val guestName = state.guestProfileName?.takeIf { it.isNotBlank() }
            ?: stringResource(R.string.guest_mode_guest_name)

        val profileName = state.memberProfileName?.takeIf { it.isNotBlank() }
            ?: stringResource(R.string.guest_mode_member_profile_name_fallback)

        // Worked cases: keep-guest with member progress gives the standard description with the
        // member profile name. Keep-guest without progress gives the alternative description with
        // the guest name. Otherwise the standard description gets the guest name.
        val descriptionText =
            if (state.userChoseKeepGuest) {
                if (state.memberProfileHasProgress) {
                    stringResource(
                        R.string.guest_mode_transfer_confirmation_description,
                        profileName
                    )
                } else {
                    stringResource(
                        R.string.guest_mode_transfer_confirmation_description_alternative,
                        guestName
                    )
                }
            } else {
                stringResource(
                    R.string.guest_mode_transfer_confirmation_description,
                    guestName
                )
            }

        // The alternative title, which takes the guest name, is used only in the keep-guest case
        // where the member profile has no progress, the same case that picks the alternative
        // description.
        val titleText =
            if (state.userChoseKeepGuest && !state.memberProfileHasProgress) {
                stringResource(R.string.guest_mode_transfer_confirmation_title_alternative, guestName)
            } else {
                stringResource(R.string.guest_mode_transfer_confirmation_title)
            }

        // Either flag locks both buttons; for example, isInProgress=false with isConfirmed=true
        // still gives false.
        val isActionEnabled = !state.isInProgress && !state.isConfirmed

        HawkinsText(
            text = titleText,
            modifier = Modifier.withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_TITLE),
            color = Token.Color.Title,
            style = Token.Typography.Title
        )

        Spacer(modifier = Modifier.height(24.dp))

        HawkinsText(
            text = descriptionText,
            modifier = Modifier.withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION_DESC),
            color = Token.Color.Description,
            style = Token.Typography.Description
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Wide dialogs place the buttons side by side, narrow ones stack them.
        if (showVertically) {
            // Despite its name, a true showVertically selects the horizontal row and false selects
            // the stacked column.
            DialogButtonRow(
                state = state,
                isActionEnabled = isActionEnabled,
                onPositiveClick = onPositiveClick,
                onNegativeClick = onNegativeClick,
                onPositiveComplete = onPositiveComplete
            )
        } else {
            DialogButtonColumn(
                state = state,
                isActionEnabled = isActionEnabled,
                onPositiveClick = onPositiveClick,
                onNegativeClick = onNegativeClick,
                onPositiveComplete = onPositiveComplete
            )
        }
    }
}

/**
 * Dialog surface component.
 */
@Composable
private fun DialogSurface(
    state: ConfirmationDialogState,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveComplete: (() -> Unit)?,
    scope: BoxWithConstraintsScope
) {
    // The scope comes from SizedDialogContent's BoxWithConstraints, so the threshold check reads
    // the constraints of the dialog's own sized box.
    val showVertically = scope.overDialogWidthThreshold()

    // The Card fills the box width, and its colours and 1dp border come from resolved design
    // tokens rather than Material defaults.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag(TEST_TAG_ACCOUNT_TRANSFER_CONFIRMATION),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = resolveColor(Token.Color.Surface),
            contentColor = resolveColor(Token.Color.OnSurface)
        ),
        border = BorderStroke(1.dp, resolveColor(Token.Color.Border))
    ) {
        DialogSurfaceContent(
            state = state,
            showVertically = showVertically,
            onPositiveClick = onPositiveClick,
            onNegativeClick = onNegativeClick,
            onPositiveComplete = onPositiveComplete
        )
    }
}

/**
 * A wrapper to produce Box with constraint, with content bound to max/respecting available width.
 */
@Composable
private fun SizedDialogContent(
    modifier: Modifier,
    state: ConfirmationDialogState,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveComplete: (() -> Unit)?
) {
    // wrapContentWidth is applied first and the result is then passed through dialogWidth, so the
    // box's width constraints are the ones the layout decision later reads.
    BoxWithConstraints(
        modifier = modifier
            .wrapContentWidth()
            .let { dialogWidth(it) }
    ) {
        DialogSurface(
            state = state,
            onPositiveClick = onPositiveClick,
            onNegativeClick = onNegativeClick,
            onPositiveComplete = onPositiveComplete,
            scope = this
        )
    }
}

/**
 * Shows the account transfer confirmation dialog.
 */
@Composable
fun ConfirmationDialog(
    state: ConfirmationDialogState,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    modifier: Modifier = Modifier,
    onPositiveComplete: (() -> Unit)? = null
) {
    // Back press and outside taps call onNegativeClick, so they act like the Back button. While
    // isInProgress they are ignored, but a confirmed state that is no longer in progress can still
    // be dismissed.
    Dialog(
        onDismissRequest = onNegativeClick,
        properties = DialogProperties(
            dismissOnBackPress = !state.isInProgress,
            dismissOnClickOutside = !state.isInProgress,
            usePlatformDefaultWidth = false
        )
    ) {
        // With usePlatformDefaultWidth=false the window does not apply the platform's default
        // dialog width, leaving width to SizedDialogContent.
        SizedDialogContent(
            modifier = modifier,
            state = state,
            onPositiveClick = onPositiveClick,
            onNegativeClick = onNegativeClick,
            onPositiveComplete = onPositiveComplete
        )
    }
}
