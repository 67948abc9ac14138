/*
 * Shows a game's version details as a compact two-line block that, on long press, switches to a
 * selectable five-line list and copies those same five lines to the clipboard. The LiveData
 * overload only turns the source into Compose state and passes the current value to the second
 * overload, which draws nothing while the value is null. Each line of text comes from a string
 * resource formatted with one field of the game, except the messaging info, which is shown as is.
 * The expanded flag is held in remembered state local to the call site, and the expanded branch
 * has no gesture handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun AboutGame(data: LiveData<MenuAboutGame>, modifier: Modifier = Modifier) {
    // observeAsState yields null until the LiveData holds a value, so the first frames may render
    // nothing.
    val value by data.observeAsState()

    AboutGame(value, modifier)
}

@Composable
fun AboutGame(game: MenuAboutGame?, modifier: Modifier = Modifier) {
    // The remember call has no key, so a new game value does not reset the flag; only leaving
    // composition does.
    var expanded by remember { mutableStateOf(false) }
    // Context and clipboard are read here during composition because the long-press callback runs
    // outside composition and cannot read composition locals.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // A null game emits no layout at all, so the block takes no space.
    game?.let {
        if (expanded) {
            // The caller's modifier goes on the selection container, and the inner column gets a
            // fresh modifier chain.
            SelectionContainer(modifier) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 8.dp)
                        .withTestTag("AboutGame_expanded"),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // No maxLines limit is set in this branch, so long values wrap onto extra
                    // lines.
                    HawkinsText(
                        context.getString(R.string.label_help_sdk_version, it.sdkVersion),
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.Start)
                            .withTestTag("AboutGame_ngp_version"),
                        style = Token.Typography.Body,
                        color = Token.Color.Secondary,
                    )
                    HawkinsText(
                        context.getString(R.string.label_help_game_app_version, it.gameVersion),
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.Start)
                            .withTestTag("AboutGame_app_version"),
                        style = Token.Typography.Body,
                        color = Token.Color.Secondary,
                    )
                    HawkinsText(
                        context.getString(R.string.label_help_game_build_version, it.gameBuildVersion),
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.Start)
                            .withTestTag("AboutGame_app_build_number"),
                        style = Token.Typography.Body,
                        color = Token.Color.Secondary,
                    )
                    HawkinsText(
                        context.getString(R.string.label_help_esn, it.esn),
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.Start)
                            .withTestTag("AboutGame_esn"),
                        style = Token.Typography.Body,
                        color = Token.Color.Secondary,
                    )

                    // This text is shown as is, with no resource formatting.
                    HawkinsText(
                        it.messagingOnboardingInfo,
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.Start)
                            .withTestTag("AboutGame_messaging_info"),
                        style = Token.Typography.Body,
                        color = Token.Color.Secondary,
                    )
                }
            }
        } else {
            // Long press toggles the expanded view and copies all details to the clipboard.
            val gestureModifier = modifier.pointerInput(it) {
                // pointerInput is keyed on the game, so the detector restarts when the game
                // changes and the callback never copies an older game's values.
                detectTapGestures(
                    onTap = { },
                    onLongPress = { _ ->
                        expanded = !expanded
                        val aboutValuesToCopy =
                            context.getString(R.string.label_help_sdk_version, it.sdkVersion) + "\n" +
                                    context.getString(
                                        R.string.label_help_game_app_version,
                                        it.gameVersion
                                    ) + "\n" +
                                    context.getString(
                                        R.string.label_help_game_build_version,
                                        it.gameBuildVersion
                                    ) + "\n" +
                                    context.getString(R.string.label_help_esn, it.esn) + "\n" +
                                    it.messagingOnboardingInfo

                        clipboardManager.setText(AnnotatedString(aboutValuesToCopy))
                    }
                )
            }
            // gestureModifier already starts with the caller's modifier, so width and padding are
            // appended after the caller's settings and the gesture.
            Column(
                modifier = gestureModifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // maxLines = 1 keeps each collapsed line to one row; only SDK and app version
                // appear until the long press.
                HawkinsText(
                    context.getString(R.string.label_help_sdk_version, it.sdkVersion),
                    modifier = Modifier
                        .wrapContentWidth(align = Alignment.Start)
                        .withTestTag("AboutGame_ngp_version"),
                    style = Token.Typography.Body,
                    color = Token.Color.Secondary,
                    maxLines = 1,
                )
                // This 4 dp gap between the two lines exists only in the collapsed layout.
                Spacer(modifier = Modifier.height(4.dp))
                HawkinsText(
                    context.getString(R.string.label_help_game_app_version, it.gameVersion),
                    modifier = Modifier
                        .wrapContentWidth(align = Alignment.Start)
                        .withTestTag("AboutGame_app_version"),
                    style = Token.Typography.Body,
                    color = Token.Color.Secondary,
                    maxLines = 1,
                )
            }
        }
    }
}
