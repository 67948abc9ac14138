/*
 * Builds the transparent top bars used by the social screens, and each one has a back arrow that
 * sends BaseUiEvent.NavigationBack to the supplied UiEventHandler. LogoHeader and PagerHeader put
 * their content inside ScrimColumn. ScrimColumn fades a black backdrop in or out as showScrim
 * changes and passes the measured height to onHeightChanged, so a caller can offset the content
 * below the header. ScrimBox follows the same pattern with a Box instead of a Column.
 * BackNavigationTopBar is a plain bar with no scrim and no height reporting.
 */
package com.netflix.games.social.ui.components.header

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.tabs.PagerTabs
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.BackToGameButton
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * Transparent surface that fades in a black scrim behind [content] while [showScrim] is set,
 * and reports the measured content height to [onHeightChanged].
 */
@Composable
fun ScrimBox(
    showScrim: Boolean,
    onHeightChanged: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The alpha moves linearly over 300 ms, from 0 when hidden to 0.8 when shown. If showScrim
    // flips halfway, the animation turns around from its current value rather than jumping.
    val alpha by animateFloatAsState(
        targetValue = if (showScrim) 0.8f else 0f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )

    // The container is transparent, so at alpha 0 the header shows whatever lies beneath it, and
    // the scrim is the only fill it draws.
    Surface(
        modifier = modifier.drawBehind {
            // The state is read inside the draw lambda, so each animation frame only redraws and
            // does not recompose the content. The rect fills the surface's full size and is
            // painted before the content, so the content stays fully opaque on top.
            drawRect(color = Color.Black.copy(alpha = alpha))
        },
        color = Color.Transparent
    ) {
        Box(
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // This runs on every measure pass, not only when the size changes, so the callback
                // can receive the same height many times. It gets the height the content takes
                // under the incoming constraints; a null callback skips the report.
                onHeightChanged?.invoke(placeable.height)
                layout(placeable.width, placeable.height) {
                    // The content is placed at the origin at its own size, so this modifier only
                    // observes the layout and changes neither size nor position.
                    placeable.place(0, 0)
                }
            }
        ) {
            content()
        }
    }
}

/**
 * Column variant of [ScrimBox]: the content is stacked and centered horizontally.
 */
@Composable
private fun ScrimColumn(
    showScrim: Boolean,
    onHeightChanged: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val alpha by animateFloatAsState(
        targetValue = if (showScrim) 0.8f else 0f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )

    Surface(
        modifier = modifier.drawBehind {
            drawRect(color = Color.Black.copy(alpha = alpha))
        },
        color = Color.Transparent
    ) {
        // Unlike ScrimBox, the children are stacked vertically and centered horizontally, and the
        // reported height is the sum of the whole stack.
        Column(
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                onHeightChanged?.invoke(placeable.height)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}

/**
 * Back-arrow bar with an optional leading title and a centered logo, shown over the fading scrim.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogoHeader(
    showScrim: Boolean,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
    title: String? = null,
    onHeightChanged: ((Int) -> Unit)? = null
) {
    ScrimColumn(showScrim, onHeightChanged, modifier) {
        CenterAlignedTopAppBar(
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                onHeightChanged?.invoke(placeable.height)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            title = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title and the trailing spacer each take weight 1, so they split the
                    // leftover width equally around the logo. For example, 200 dp left over gives
                    // 100 dp to each side. A null title becomes empty text that still takes its
                    // share.
                    HawkinsText(title ?: "", Modifier.weight(1f), style = Token.Typography.BarTitleStyle)
                    // Because of the fixed 31 dp height with FillHeight, the logo's width scales
                    // with its aspect ratio.
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_logo_netflix_games),
                        contentDescription = null,
                        modifier = Modifier.height(31.dp),
                        contentScale = ContentScale.FillHeight
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // Balances the navigation icon so the logo stays centered
                    Spacer(modifier = Modifier.minimumInteractiveComponentSize().width(40.dp))
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = { handler.onUiEvent(BaseUiEvent.NavigationBack) }
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        )
    }
}

/**
 * Header that stacks a back-arrow bar, an optional heading and page tabs, all over the fading
 * scrim.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PagerHeader(
    showScrim: Boolean,
    handler: UiEventHandler,
    pagerState: PagerState,
    pages: List<String>,
    modifier: Modifier = Modifier,
    title: String? = null,
    onHeightChanged: (Int) -> Unit
) {
    // The reported height covers the bar, the heading and the tabs together, so it is larger when
    // a title is present.
    ScrimColumn(showScrim, onHeightChanged, modifier) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(
                    onClick = { handler.onUiEvent(BaseUiEvent.NavigationBack) }
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )
        // A null title leaves out the heading entirely, so it takes no vertical space.
        if (title != null) {
            HawkinsText(title, style = Token.Typography.PagerHeadingStyle)
        }
        // The caller's pagerState and page labels are passed straight through, inset 12 dp on
        // every side.
        PagerTabs(
            pagerState,
            pages,
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp)
        )
    }
}

/**
 * Transparent bar with a back arrow, an optional single-line title and an optional back-to-game
 * action. It has no scrim, and the modifier is applied to the bar itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackNavigationTopBar(
    title: String?,
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
    showBackToGame: Boolean = false
) {
    TopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        title = {
            if (title != null) {
                // The title is limited to one line, so a long title cannot make the bar taller.
                HawkinsText(title, style = Token.Typography.BarTitleStyle, maxLines = 1)
            }
        },
        navigationIcon = {
            IconButton(
                onClick = { handler.onUiEvent(BaseUiEvent.NavigationBack) }
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        modifier = modifier,
        actions = {
            if (showBackToGame) {
                // The button is only composed when showBackToGame is true, and it sends its events
                // through the same handler as the back arrow.
                BackToGameButton(handler, Modifier.padding(end = 8.dp))
            }
        }
    )
}
