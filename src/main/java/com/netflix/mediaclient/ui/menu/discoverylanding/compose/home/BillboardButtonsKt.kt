/*
 * Draws the billboard action buttons for a Compose home screen, plus the small status items that
 * can trail their labels. BillboardActionButton puts a centered row of icon, text and an optional
 * RowScope slot over a Hawkins button that has no label of its own. FriendsExtraInfo and
 * AchievementsExtraInfo are written for that slot: they use row weights to push their items toward
 * the trailing edge. Their items appear and disappear through AnimatedVisibility, using the shared
 * spring scale transitions declared just below.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.annotation.SuppressLint
import android.icu.text.MessageFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.menu.menu2.MenuStatusCounts
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/**
 * A damping ratio of 0.2 is well under 1, so the spring overshoots and bounces before it settles;
 * both scale transitions share it.
 */
private val springSpec: SpringSpec<Float> = spring(dampingRatio = 0.2f, stiffness = 400f)

/**
 * Items grow from 75% to full size while fading in; the exit transition mirrors this by shrinking
 * back to 75% while fading out.
 */
private val enterTransition: EnterTransition =
    scaleIn(animationSpec = springSpec, initialScale = 0.75f) + fadeIn()

private val exitTransition: ExitTransition =
    scaleOut(animationSpec = springSpec, targetScale = 0.75f) + fadeOut()

@Composable
fun BillboardActionButton(
    text: String,
    testTag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: HawkinsIcon = HawkinsIcon.DefaultAction,
    extraContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // Descendant semantics are merged here so the icon, label and extra content read as one
    // accessible element, and the click is attached at this level as well as on the inner button.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) { }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The button is drawn without a label; icon and text are laid over it
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            text = "",
            onClick = onClick,
            modifier = Modifier
                    .fillMaxWidth()
                    .clearAndSetSemantics { }.withTestTag(testTag),
            size = HawkinsButtonSize.Large,
        )

        // The row is declared after the button inside the Box, so it is drawn on top of it; it is
        // centered, but weighted children from extraContent can take up the free width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Icon(
                icon = leadingIcon,
                contentDescription = null,
                size = HawkinsIconSize.Standard,
                color = Token.Color.ButtonForeground,
            )

            Spacer(modifier = Modifier.size(12.dp))

            HawkinsText(
                text = text,
                color = Token.Color.ButtonForeground,
                style = Token.Typography.Label,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
            )

            // extraContent runs in this row's scope so it can use weight; the weighted spacers in
            // the helpers below then leave the icon and text at the start and the extra items
            // toward the end.
            extraContent?.invoke(this)
        }
    }
}

@SuppressLint("ComposeModifierMissing")
@Composable
fun RowScope.FriendsExtraInfo(totalFriends: Int, onlineFriends: Int) {
    val context = LocalContext.current
    // The wording is rebuilt only when onlineFriends changes; for example, 3 fills the resource
    // pattern's availableCount argument with 3.
    val friendsOnlineWording =
        remember(onlineFriends) {
            MessageFormat.format(
                context.getString(R.string.menu_screen_friend_available_number_label),
                mapOf("availableCount" to onlineFriends),
            )
        }

    // The total-count badge animates out once totalFriends drops to 0.
    AnimatedVisibility(
        visible = totalFriends > 0,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        StatusCountItem(totalFriends)
    }

    // This spacer takes all free width between the two items, keeping the total count on the left
    // and the online count on the right; it stays in place even when both items are hidden.
    Spacer(modifier = Modifier.weight(1f))

    AnimatedVisibility(
        visible = onlineFriends > 0,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        FriendCountItem(friendsOnlineWording, onlineFriends)
    }
}

@SuppressLint("ComposeModifierMissing")
@Composable
fun RowScope.AchievementsExtraInfo(leadingText: String?, totalAchievements: String?) {
    // The minimum width keeps at least 12dp between the button label and the achievement text when
    // the row is tight.
    Spacer(
        modifier = Modifier
            .weight(1f)
            .defaultMinSize(minWidth = 12.dp),
    )

    // The item is hidden for both null and empty leadingText.
    AnimatedVisibility(
        visible = !leadingText.isNullOrEmpty(),
        enter = enterTransition,
        exit = exitTransition,
    ) {
        AchievementTitle(leadingText, totalAchievements)
    }
}

@Composable
private fun AnimatedVisibilityScope.StatusCountItem(totalFriends: Int) {
    // The start padding separates the count from the label or spacer before it.
    MenuStatusCounts(
        count = totalFriends,
        modifier = Modifier.padding(start = 12.dp),
    )
}

@Composable
private fun AnimatedVisibilityScope.AchievementTitle(
    leadingText: String?,
    totalAchievements: String?,
) {
    // Content stays composed during the exit animation, even after leadingText has become null, so
    // null falls back to an empty string.
    HawkinsText(
        text = leadingText ?: "",
        modifier = Modifier.withTestTag("ContinuePlayingExpanded_achievements_text")
            .semantics {
                // When totalAchievements is set, screen readers announce it instead of the visible
                // text; null leaves the default description.
                totalAchievements?.also {
                    contentDescription = it
                }
            },
        style = Token.Typography.Info,
        maxLines = 1,
    )
}

@Composable
private fun AnimatedVisibilityScope.FriendCountItem(customText: String, onlineFriends: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The 10dp dot takes its color from the status token.
        Circle(
            color = resolveColor(Token.Color.StatusDot),
            modifier = Modifier.size(10.dp),
        )

        // Only the bare number is shown, for example "3", while customText supplies the localized
        // sentence that is spoken for it.
        HawkinsText(
            text = onlineFriends.toString(),
            modifier = Modifier
                .padding(start = 6.dp)
                .semantics {
                    contentDescription = customText
                },
            style = Token.Typography.Info,
        )
    }
}
