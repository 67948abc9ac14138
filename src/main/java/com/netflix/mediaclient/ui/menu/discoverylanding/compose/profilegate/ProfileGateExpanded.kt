/*
 * Builds the expanded profile gate as one vertically scrolling column: the app icon, a
 * confirmation title, the profile confirmation block, and a "not you / switch profile" link row.
 * The profile StateFlow and the event handler pass straight through to ConfirmProfile. The link
 * row sends an OpenProfileSelector event to that same handler. The caller's PaddingValues become
 * top and bottom spacers inside the scrolled content, so the insets scroll with the content rather
 * than shrinking the viewport.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.AppIconUtil
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ProfileGateExpanded(
    state: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues()
) {
    val context = LocalContext.current
    // Drawable resource of the app icon shown at the top of the gate
    val iconRes = remember {
        // remember has no keys, so the icon id is looked up once when this composable enters
        // composition and is not looked up again on recomposition.
        AppIconUtil.getAppIconResId(context)
    }

    Box(
        modifier = modifier
    ) {
        // wrapContentHeight plus verticalScroll lets the content grow past the Box's height and
        // scroll, instead of being clipped on short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .withTestTag("ProfileGateExpanded"),
            verticalArrangement = Arrangement.Top
        ) {
            // Top inset is applied as a spacer inside the scroll, so it moves off-screen when the
            // user scrolls down.
            Spacer(modifier = Modifier.Companion.height(values.calculateTopPadding()))
            Column(
                modifier = Modifier.Companion.fillMaxWidth().align(Alignment.Companion.CenterHorizontally)
            ) {
                // The factory creates the ImageView once per AndroidView. Update reapplies iconRes
                // on each recomposition. Because iconRes is remembered, update sets the same
                // drawable each time. size(64.dp) with aspectRatio(1f) keeps the icon square.
                AndroidView(
                    factory = { viewContext -> viewContext.imageViewFor(iconRes) },
                    modifier = Modifier.Companion.padding(horizontal = 8.dp).size(64.dp).aspectRatio(1f)
                        .align(Alignment.Companion.CenterHorizontally).withTestTag("ProfileGateExpanded_app_icon"),
                    update = { view -> view.setImageResource(iconRes) }
                )
                Spacer(modifier = Modifier.Companion.height(8.dp))
                HawkinsText(
                    stringResource(R.string.g2g_discovery_confirm_profile_title),
                    resolveColor(Token.Color.Text),
                    Modifier.Companion.padding(horizontal = 8.dp).align(Alignment.Companion.CenterHorizontally)
                        .withTestTag("ProfileGateExpanded_confirmation_title"),
                    Token.Typography.Title,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.Companion.height(16.dp))
            // wrapContentSize lets ConfirmProfile keep its natural width so the align call can
            // center it in the full-width column.
            Box(
                modifier = Modifier.Companion.wrapContentSize().align(Alignment.Companion.CenterHorizontally)
            ) {
                ConfirmProfile(
                    state,
                    handler,
                    Modifier.Companion.withTestTag("ProfileGateExpanded_confirm_profile")
                )
            }
            Spacer(modifier = Modifier.Companion.height(16.dp))
            // The clickable sits on the whole Row, so both texts form a single tap target. Because
            // padding comes before clickable in the chain, the 8dp horizontal padding lies outside
            // the clickable area.
            Row(
                modifier = Modifier.Companion.align(Alignment.Companion.CenterHorizontally).padding(horizontal = 8.dp).clickable(
                    onClick = {
                        val handler2 = handler
                        openProfileSelector(handler2)
                    }
                ).withTestTag("ProfileGateExpanded_switch_profile")
            ) {
                HawkinsText(
                    stringResource(R.string.g2g_discovery_not_you),
                    resolveColor(Token.Color.LinkPrimary),
                    Modifier.Companion.wrapContentSize(),
                    Token.Typography.Body
                )
                // The 4dp gap separates the two link strings, which are separate texts rather than
                // one concatenated string.
                Spacer(modifier = Modifier.Companion.width(4.dp))
                HawkinsText(
                    stringResource(R.string.g2g_discovery_switch_profile),
                    resolveColor(Token.Color.LinkPrimary),
                    Modifier.Companion.wrapContentSize(),
                    Token.Typography.Body
                )
            }
            // Bottom inset spacer mirrors the top one, so the last row can scroll clear of any
            // bottom bar or gesture area.
            Spacer(modifier = Modifier.Companion.height(values.calculateBottomPadding()))
        }
    }
}

/**
 * Creates an ImageView in the receiver Context with the drawable already set, so the view shows
 * the icon as soon as the factory returns.
 */
private fun Context.imageViewFor(id: Int): ImageView {
    val anon = imageView@{
        android.widget.ImageView(this).apply {
            setImageResource(id)
        }
    }
    return anon.invoke()
}

/**
 * Sends only the OpenProfileSelector event. Opening the selector is left entirely to the handler.
 */
private fun openProfileSelector(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
}
