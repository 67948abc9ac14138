/*
 * Builds an expanded panel with the app icon and game title in a row, followed by one button per
 * supported action, inside a width-capped, vertically scrolling column. Friend counts come from
 * two StateFlows. Achievement counts come from LiveData: duplicates are dropped, a zero total
 * becomes null, and the result feeds two formatted label states for the achievements button.
 * Clicks and the start/resume impression reach the DiscoveryMenuFragmentEventHandler as events.
 * GameTitleText measures the title twice so its slot in the row is as wide as the widest wrapped
 * line.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.content.Context
import android.icu.text.MessageFormat
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.LocalTypographyToken
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.AppIconUtil
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ActionFragment
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.ceil

/**
 * A count whose total is 0 or less becomes null, so both label builders below also return null and
 * the achievements row gets no text; for example, (unlocked 0, total 0) yields null, while (0, 5)
 * is kept.
 */
private fun achievementsWithCount(count: AchievementCount): AchievementCount? =
    if (count.total > 0) count else null

private fun openFriends(handler: DiscoveryMenuFragmentEventHandler) {
    val event = DiscoveryMenuFragmentEventHandler.Event.OpenFriends
    handler.handleEvent(event)
}

private fun openAchievements(handler: DiscoveryMenuFragmentEventHandler) {
    val event = DiscoveryMenuFragmentEventHandler.Event.OpenAchievements
    handler.handleEvent(event)
}

/**
 * Each of these helpers only wraps one event object and hands it to the handler; the true argument
 * is passed through unchanged.
 */
private fun openContinueToPlay(handler: DiscoveryMenuFragmentEventHandler) {
    val event = DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true)
    handler.handleEvent(event)
}

/**
 * Factory for the AndroidView: builds the ImageView once, showing the given drawable resource.
 */
private fun gameIconView(resId: Int, context: Context): ImageView =
    ImageView(context).apply { setImageResource(resId) }

/**
 * Update callback for the AndroidView; it runs on recomposition and re-applies the resource to the
 * existing ImageView rather than creating a new one.
 */
private fun setGameIconResource(resId: Int, imageView: ImageView) {
    imageView.setImageResource(resId)
}

@Composable
private fun AchievementsInfoRow(
    scope: RowScope,
    countLabel: State<String?>,
    countA11yLabel: State<String?>,
) {
    // The State values are read here, inside this small composable, so a change in the counts is
    // read by this row rather than by the caller.
    scope.AchievementsExtraInfo(countLabel.value, countA11yLabel.value)
}

@Composable
private fun FriendsInfoRow(
    scope: RowScope,
    totalFriendsCount: State<Number>,
    unlockedFriendsCount: State<Number>,
) {
    // The friend counts arrive as State<Number> and are narrowed to Int for FriendsExtraInfo.
    scope.FriendsExtraInfo(totalFriendsCount.value.toInt(), unlockedFriendsCount.value.toInt())
}

// Width of the widest laid-out line, rounded up to whole pixels.
private fun measuredTextWidth(result: TextLayoutResult): Int =
    (0 until result.lineCount).maxOf { line ->
        ceil(result.getLineRight(line) - result.getLineLeft(line)).toInt()
    }

/**
 * Fills the ICU pattern's named arguments "unlocked" and "total" from the count; with unlocked 3
 * and total 12 the pattern receives {unlocked=3, total=12}, and a null count gives a null label.
 */
private fun achievementsLabel(achievementsCount: State<AchievementCount?>, context: Context): String? =
    achievementsCount.value?.let {
        MessageFormat.format(
            context.getString(R.string.achievement_count_unlock_over_total),
            mapOf(
                "unlocked" to it.unlocked,
                "total" to it.total,
            ),
        )
    }

/**
 * Same named arguments as achievementsLabel, but formatted into the accessibility pattern, so the
 * spoken text follows the same null rule.
 */
private fun achievementsCountLabel(achievementsCount: State<AchievementCount?>, context: Context): String? =
    achievementsCount.value?.let {
        MessageFormat.format(
            context.getString(R.string.achievement_count_label_with_count_a11y_2),
            mapOf(
                "unlocked" to it.unlocked,
                "total" to it.total,
            ),
        )
    }

// Lays the text out once to find its widest line, then lays it out again at exactly that width.
@Composable
private fun GameTitleText(
    text: String,
    textColor: Color,
    modifier: Modifier = Modifier,
    style: Token.Typography = LocalTypographyToken.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // SubcomposeLayout allows composing and measuring the same text twice within one layout pass.
    SubcomposeLayout(modifier) { constraints ->
        val textContent: @Composable ((TextLayoutResult) -> Unit) -> Unit = { onLayout ->
            HawkinsText(
                text,
                textColor,
                Modifier,
                style,
                fontSize = fontSize,
                decorator = decoration,
                textAlign = textAlign,
                letterSpacing = letterSpacing,
                overflow = overflow,
                softWrap = softWrap,
                minLines = minLines,
                maxLines = maxLines,
                onTextLayout = onLayout,
            )
        }
        // This is set only by the first pass's onTextLayout callback, which runs while the text is
        // being measured.
        var measuredWidth: Int? = null
        // The first pass measures under the incoming constraints only to learn the widest line.
        // Its layout result is never placed, and the caller's onTextLayout is not given it.
        subcompose("measureView") {
            textContent { result -> measuredWidth = measuredTextWidth(result) }
        }[0].measure(constraints)
        val width = measuredWidth!!
        // The slot key differs from the first pass, so both compositions live side by side.
        // Pinning min and max width to the measured width makes the placed text exactly as wide as
        // its widest line.
        val placeable = subcompose("content") {
            textContent(onTextLayout)
        }[0].measure(constraints.copy(minWidth = width, maxWidth = width))
        // The reported size uses the pinned width and the second pass's height, so the parent row
        // sees the tightened bounds.
        layout(width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}

@Composable
fun ContinuePlayingExpanded(
    gameTitle: String,
    gameIcon: Int,
    isNetflixAppInstalled: Boolean,
    continueToPlayActions: List<ActionFragment>,
    achievementsCount: LiveData<AchievementCount>,
    featureFlags: SocialFeatureFlags,
    totalFriendsCountStateSource: StateFlow<Int>,
    unlockedFriendsCountStateSource: StateFlow<Int>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    showGameContentPadding: PaddingValues = PaddingValues(),
) {
    val context = LocalContext.current
    val totalFriendsCount = totalFriendsCountStateSource.collectAsStateWithLifecycle()
    val unlockedFriendsCount = unlockedFriendsCountStateSource.collectAsStateWithLifecycle()
    // Looked up once and kept for the life of this composition; there is no key, so it is not
    // looked up again.
    val appIconRes = remember { AppIconUtil.getAppIconResId(context) }
    val distinctAchievements = achievementsCount.distinctUntilChanged()
    // observeAsState starts as null until the LiveData emits. The map step turns a zero-total
    // count into null as well, so null stands for both "not loaded" and "nothing to show".
    val achievementsState = distinctAchievements.map { count -> achievementsWithCount(count) }.observeAsState()
    // The remember key is the current count, so a new derived state is built whenever the count
    // changes; the derived state reads achievementsState itself, so the label follows the latest
    // value.
    val achievementsLabelState = remember(achievementsState.value) {
        derivedStateOf { achievementsLabel(achievementsState, context) }
    }
    val achievementsCountLabelState = remember(achievementsState.value) {
        derivedStateOf { achievementsCountLabel(achievementsState, context) }
    }

    Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        // The column is at most 500dp wide and centred in a full-width box, with 28dp side
        // padding, and it scrolls vertically when the content is taller than the space.
        Column(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .wrapContentHeight()
                .widthIn(max = 500.dp)
                .align(Alignment.Center)
                .verticalScroll(rememberScrollState())
                .withTestTag("ContinuePlayingExpanded"),
            verticalArrangement = Arrangement.Center,
        ) {
            // The caller's top and bottom padding are applied as spacers inside the scrolling
            // column, so they scroll along with the content.
            Spacer(modifier = Modifier.height(showGameContentPadding.calculateTopPadding()))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
            ) {
                // The icon shown is appIconRes, which comes from AppIconUtil; the gameIcon
                // parameter is not used here.
                AndroidView(
                    { ctx -> gameIconView(appIconRes, ctx) },
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(60.dp)
                        .aspectRatio(1f)
                        .align(Alignment.CenterVertically)
                        .withTestTag("ContinuePlayingExpanded_game_icon"),
                    update = { setGameIconResource(appIconRes, it) },
                )
                GameTitleText(
                    text = gameTitle,
                    textColor = resolveColor(Token.Color.Foreground),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically)
                        .withTestTag("ContinuePlayingExpanded_game_name"),
                    style = Token.Typography.Title,
                    maxLines = 2,
                )
            }

            // Actions are rendered in list order and chosen by their GraphQL typename. Any
            // typename not matched below renders nothing.
            continueToPlayActions.forEach { action ->
                when (action.actionData.typename) {
                    "PinotStartGameAction" -> {
                        // With the Unit key, this effect sends the impression once when the button
                        // enters composition, not on each recomposition.
                        LaunchedEffect(Unit) {
                            eventHandler.handleEvent(
                                DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression,
                            )
                        }
                        // A null or blank label falls back to a string resource; a label of "  "
                        // fails takeUnless and so is replaced.
                        HawkinsButton(
                            type = HawkinsButtonType.Primary,
                            text = action.label?.takeUnless { it.isBlank() } ?: stringResource(id = gameIcon),
                            onClick = { openContinueToPlay(eventHandler) },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .withTestTag("ContinuePlayingExpanded_play_game_button"),
                            size = HawkinsButtonSize.Large,
                        )
                    }

                    "PinotResumeGameAction" -> {
                        // This sends the same impression event as the start branch, once when the
                        // resume button enters composition.
                        LaunchedEffect(Unit) {
                            eventHandler.handleEvent(
                                DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression,
                            )
                        }
                        HawkinsButton(
                            type = HawkinsButtonType.Primary,
                            text = action.label?.takeUnless { it.isBlank() } ?: stringResource(id = gameIcon),
                            onClick = { openContinueToPlay(eventHandler) },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .withTestTag("ContinuePlayingExpanded_resume_game_button"),
                            size = HawkinsButtonSize.Large,
                        )
                    }

                    "PinotNavigateToFriendsAction" -> {
                        // The friends button appears or disappears with an animation as the flag
                        // changes between recompositions; while the flag is off, nothing is shown.
                        AnimatedVisibility(
                            visible = featureFlags.friends.isEnabled,
                        ) {
                            val friendsButtonLabel = action.label?.takeUnless { it.isBlank() }
                                ?: stringResource(id = R.string.social_menu_friends_button)
                            BillboardActionButton(
                                friendsButtonLabel,
                                "ContinuePlayingExpanded_friends_button",
                                { openFriends(eventHandler) },
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp)
                                    .withTestTag("ContinuePlayingExpanded_friends_button"),
                                HawkinsIcon.Friends,
                            ) {
                                // The receiver of this lambda is passed on as the RowScope, so
                                // FriendsInfoRow can lay out inside the button's row.
                                FriendsInfoRow(this, totalFriendsCount, unlockedFriendsCount)
                            }
                        }
                    }

                    "PinotNavigateToAchievementsAction" -> {
                        // The achievements button and its 8dp spacer sit inside this check, so no
                        // gap is left when the button is hidden.
                        if (isNetflixAppInstalled) {
                            Spacer(modifier = Modifier.height(8.dp))
                            val achievementsButtonLabel = action.label?.takeUnless { it.isBlank() }
                                ?: stringResource(id = R.string.g2g_discovery_achievements_button)
                            BillboardActionButton(
                                achievementsButtonLabel,
                                "ContinuePlayingExpanded_achievements_button",
                                { openAchievements(eventHandler) },
                                Modifier.fillMaxWidth(),
                                HawkinsIcon.Achievements,
                            ) {
                                // The label states are passed rather than read here, so their
                                // values are read inside AchievementsInfoRow.
                                AchievementsInfoRow(this, achievementsLabelState, achievementsCountLabelState)
                            }
                        }
                    }

                    else -> {}
                }
            }

            Spacer(
                modifier = Modifier.height(
                    height = showGameContentPadding.calculateBottomPadding(),
                ),
            )
            // A 1dp spacer that carries a test tag at the very end of the column.
            Spacer(modifier = Modifier.height(1.dp).withTestTag("ContinuePlayingExpanded_bottom_spacer"))
        }
    }
}
