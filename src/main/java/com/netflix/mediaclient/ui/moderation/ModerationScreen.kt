/*
 * Draws the moderation notice as a centered, scrollable card. Its title, status, explanation and
 * buttons come from ModerationViewModel state flows, collected with the lifecycle so the card
 * recomposes when they change. The status line can embed a date, which formattedString renders for
 * the device's first locale. A tap on the primary button runs that button's own action.
 * ActionButton's onSuccess callback then asks the model's handler to dismiss the screen without
 * moving the task to the back.
 */
package com.netflix.mediaclient.ui.moderation

import android.icu.text.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import java.util.Date
import java.util.Locale

@Composable
fun ModerationScreen(
    model: ModerationViewModel,
    modifier: Modifier = Modifier,
) {
    val messageInfo by model.messageInfo.collectAsStateWithLifecycle()
    val buttonInfo by model.buttonInfo.collectAsStateWithLifecycle()
    model.gamesLogoState.collectAsStateWithLifecycle()
    val primaryActionStatus by model.primaryActionStatus.collectAsStateWithLifecycle()

    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The width is capped at 740dp before 90% of it is taken, so on a 1000dp window the card
        // is 0.9 × 740 = 666dp, and on a 600dp window it is 540dp. The background and inner
        // padding follow verticalScroll, so they belong to the scrolled content, while the outer
        // 12dp vertical padding stays outside the rounded surface.
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .widthIn(max = 740.dp)
                .fillMaxWidth(0.9f)
                .verticalScroll(rememberScrollState())
                .background(
                    resolveColor(Token.Color.Surface),
                    RoundedCornerShape(8.dp),
                )
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .semantics { moderationSemantics() },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_logo_netflix),
                contentDescription = stringResource(
                    id = R.string.netflix_games_brand_logo_a11y,
                ),
                modifier = Modifier
                    .height(31.dp),
                contentScale = ContentScale.FillHeight,
            )

            Spacer(modifier = Modifier.height(28.dp))

            HawkinsText(
                text = stringResource(id = messageInfo.titleId),
                modifier = Modifier.withTestTag("TEST_TAG_MODERATION_SCREEN_TITLE"),
                color = Token.Color.TextPrimary,
                style = Token.Typography.Title,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))

            // When statusParameter is null, the status string is used without arguments. Otherwise
            // the date is formatted in the device's first configured locale and passed as the
            // format argument of the same resource, so statusId must then hold a placeholder.
            HawkinsText(
                text = messageInfo.statusParameter?.let {
                    stringResource(
                        id = messageInfo.statusId,
                        it.formattedString(LocalContext.current.resources.configuration.locales[0]),
                    )
                } ?: stringResource(id = messageInfo.statusId),
                modifier = Modifier.withTestTag("TEST_TAG_MODERATION_SCREEN_BODY"),
                color = Token.Color.TextSecondary,
                style = Token.Typography.Body,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))

            HawkinsText(
                text = stringResource(id = messageInfo.explanationId),
                modifier = Modifier.withTestTag("TEST_TAG_MODERATION_SCREEN_EXPLANATION"),
                color = Token.Color.TextSecondary,
                style = Token.Typography.Body,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // This lambda becomes onClick, which PrimaryActionButtons hands to ActionButton as
            // onSuccess rather than as the tap handler.
            PrimaryActionButtons(primaryActionStatus, buttonInfo) {
                dismissModeration(model)
            }
        }
    }
}

@Composable
private fun PrimaryActionButtons(
    status: ModerationViewModel.PrimaryActionStatus,
    info: ModerationViewModel.ButtonInfo,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tap itself runs info.primary.action. For any status other than Running or Success,
        // both fullWidth and loading are false.
        ActionButton(
            text = stringResource(id = info.primary.titleId),
            onClick = info.primary.action,
            modifier = Modifier
                .fillMaxWidth(),
            buttonType = HawkinsButtonType.Brand,
            // ActionButton shows its spinner with fullWidth and its success with loading.
            fullWidth = status == ModerationViewModel.PrimaryActionStatus.Running,
            loading = status == ModerationViewModel.PrimaryActionStatus.Success,
            properties = ActionButtonProperties(true, false, false, true),
            label = "TEST_TAG_MODERATION_SCREEN_PRIMARY_BUTTON",
            onSuccess = onClick,
        )

        // The secondary button and the 8dp gap above it appear only when secondary is non-null.
        // Its tap runs its action directly, with no dismiss afterward.
        info.secondary?.let { secondaryButtonInfo ->
            Spacer(modifier = Modifier.height(8.dp))

            HawkinsButton(
                HawkinsButtonType.Tertiary,
                stringResource(id = secondaryButtonInfo.titleId),
                secondaryButtonInfo.action,
                Modifier.fillMaxWidth().withTestTag("TEST_TAG_MODERATION_SCREEN_SECONDARY_BUTTON"),
            )
        }
    }
}

/**
 * moveTaskToBack is always false here, so the app task is not sent to the back when moderation
 * closes.
 */
private fun dismissModeration(model: ModerationViewModel) =
    model.handler.dismiss(moveTaskToBack = false)

/**
 * Combines a LONG date style with a SHORT time style in the given locale, building a new ICU
 * formatter on each call.
 */
fun Date.formattedString(locale: Locale): String =
    DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, locale).format(this)

// The moderation card is read as one group.
private fun SemanticsPropertyReceiver.moderationSemantics() {
    isTraversalGroup = true
}
