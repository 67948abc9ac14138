/*
 * Shows a profile-settings and support menu in a modal bottom sheet dialog that opens expanded.
 * BottomMenu reads the avatar profile to pick the game handle button label and sets up the dialog
 * properties. It then passes the connectivity state, feature flags and user type to
 * bottomMenuSheet, which lays out the buttons that apply. Each menu button goes through a private
 * helper that first sends one event to DiscoveryMenuFragmentEventHandler and then calls backPress
 * to close the sheet. The close icon and the dialog's dismiss request call backPress without
 * sending any event.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.semantics.heading
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties

/**
 * Shows the bottom menu in a modal bottom sheet dialog.
 */
@Composable
fun BottomMenu(
    state: StateFlow<InternetState>,
    stateForAvatar: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    aboutGame: LiveData<MenuAboutGame>,
    featureFlags: SocialFeatureFlags,
    userType: UserType?,
    backPress: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collected with the lifecycle, so a profile that arrives or changes later recomposes this
    // function and updates the game handle label.
    val userProfile by stateForAvatar.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // Read once in composable scope. The remember block below has no keys, so a later change to
    // this color does not reach the dialog properties.
    val navigationBarColor = resolveColor(Token.Color.NavigationBar)
    // A null profile, a null fullHandle and an empty fullHandle all give the create label. Any
    // non-empty handle gives the manage label.
    val gameHandle =
        if (!userProfile?.fullHandle.isNullOrEmpty()) {
            context.getString(R.string.menu_manage_game_handle_button)
        } else {
            context.getString(R.string.menu_create_game_handle_button)
        }

    // Used as the dialog's onDismissRequest. bottomMenuSheet receives backPress itself, so both
    // dismissal paths end in the same callback.
    val sheetDismiss = {
        backPress()
    }

    // Built once for this call site because remember has no keys. The Expanded state makes the
    // sheet open at full height.
    val properties = remember {
        BottomSheetDialogProperties(
            navigationBarProperties = NavigationBarProperties(
                color = navigationBarColor
            ),
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded
            )
        )
    }

    BottomSheetDialog(
        onDismissRequest = sheetDismiss,
        properties = properties,
    ) {
        // The settings flag controls the online visibility button and the blocking flag controls
        // the blocked players button. The caller's modifier is applied to the Card, not to the
        // dialog.
        bottomMenuSheet(
            state = state,
            gameHandle = gameHandle,
            eventHandler = eventHandler,
            userType = userType,
            sheetDismiss = backPress,
            aboutGame = aboutGame,
            gameClubStatusFlag = featureFlags.settings.isEnabled,
            blockUserFlag = featureFlags.blocking.isEnabled,
            modifier = modifier
        )
    }
}

/**
 * The menu contents inside the modal bottom sheet.
 */
@Composable
private fun bottomMenuSheet(
    state: StateFlow<InternetState>,
    gameHandle: String,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    userType: UserType?,
    sheetDismiss: () -> Unit,
    aboutGame: LiveData<MenuAboutGame>,
    gameClubStatusFlag: Boolean,
    blockUserFlag: Boolean,
    modifier: Modifier = Modifier
) {
    // InternetState is collected here, not in BottomMenu. Its isOnline() result only sets enabled
    // on the switch profile and sign out buttons, so those two buttons stay visible but cannot be
    // clicked while offline.
    val isOnline by state.collectAsStateWithLifecycle()

    // Only the top corners are rounded (16dp), matching a sheet that rises from the bottom edge.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = resolveColor(Token.Color.Background)
        )
    ) {
        // The Box lets the close button sit at the top end over the Column. Because the button is
        // outside the scrolling Column, it stays in place while the menu scrolls.
        Box(
            modifier = Modifier
                .background(resolveColor(Token.Color.Background))
                .fillMaxWidth()
        ) {
            // verticalScroll keeps every entry reachable when the menu is taller than the sheet.
            // The test tag marks the scrolling container for UI tests.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .withTestTag("BottomMenu")
            ) {
                HawkinsText(
                    text = stringResource(R.string.g2g_discovery_profile_settings_section_title),
                    color = resolveColor(Token.Color.SectionTitle),
                    modifier = Modifier
                        .semantics {
                            // Marking the title as a heading lets accessibility services jump
                            // between the two section titles.
                            heading()
                        }
                        .padding(bottom = 16.dp)
                        .withTestTag("BottomMenu-title"),
                    style = Token.Typography.SectionTitle
                )
                // Shown only when the settings feature flag is on.
                if (gameClubStatusFlag) {
                    ButtonFullForSheet(
                        label = stringResource(R.string.g2g_discovery_online_visibility),
                        icon = HawkinsIcon.OnlineVisibility,
                        modifier = Modifier.withTestTag("BottomMenu-online-visibility-button"),
                        onClick = {
                            openOnlineVisibility(eventHandler, sheetDismiss)
                        }
                    )
                }
                // Always shown. Only its label changes, based on whether the profile has a
                // non-empty handle.
                ButtonFullForSheet(
                    label = gameHandle,
                    icon = HawkinsIcon.GameHandle,
                    modifier = Modifier.withTestTag("BottomMenu-game-handle-button"),
                    onClick = {
                        openGameHandle(eventHandler, sheetDismiss)
                    }
                )
                // Hidden for guests and for user types with profile switching disabled. Both
                // checks must pass for the button to appear.
                if (!UserType.isGuest(userType) &&
                    !UserType.isProfileSwitchDisabled(userType)
                ) {
                    ButtonFullForSheet(
                        label = stringResource(R.string.g2g_discovery_switch_profile),
                        icon = HawkinsIcon.SwitchProfile,
                        modifier = Modifier.withTestTag("BottomMenu-switch-profile-button"),
                        enabled = isOnline.isOnline(),
                        onClick = {
                            openProfileSelector(eventHandler, sheetDismiss)
                        }
                    )
                }
                // Shown only when the blocking feature flag is on.
                if (blockUserFlag) {
                    ButtonFullForSheet(
                        label = stringResource(R.string.g2g_discovery_blocked_players),
                        icon = HawkinsIcon.BlockedPlayers,
                        modifier = Modifier.withTestTag("BottomMenu-blocked-players-button"),
                        onClick = {
                            openBlockedPlayers(eventHandler, sheetDismiss)
                        }
                    )
                }
                // Vertical padding puts 16dp above this title to separate it from the profile
                // section, and 16dp below it before the support buttons.
                HawkinsText(
                    text = stringResource(R.string.g2g_discovery_support_section_title),
                    color = resolveColor(Token.Color.SectionTitle),
                    modifier = Modifier
                        .semantics {
                            heading()
                        }
                        .padding(vertical = 16.dp)
                        .withTestTag("BottomMenu-support-title"),
                    style = Token.Typography.SectionTitle
                )
                // Hidden for guests. Unlike switch profile and sign out, it stays enabled when
                // offline.
                if (!UserType.isGuest(userType)) {
                    ButtonFullForSheet(
                        label = stringResource(R.string.g2g_discovery_account),
                        icon = HawkinsIcon.Account,
                        modifier = Modifier.withTestTag("BottomMenu-account-button"),
                        onClick = {
                            openAccountSetting(eventHandler, sheetDismiss)
                        }
                    )
                }
                // Community guidelines, help and licenses appear for every user type and do not
                // depend on connectivity.
                ButtonFullForSheet(
                    label = stringResource(R.string.g2g_discovery_game_community_guidelines),
                    icon = HawkinsIcon.CommunityGuidelines,
                    modifier = Modifier.withTestTag("BottomMenu-community-guidelines-button"),
                    onClick = {
                        openCommunityGuidelines(eventHandler, sheetDismiss)
                    }
                )
                ButtonFullForSheet(
                    label = stringResource(R.string.g2g_discovery_help),
                    icon = HawkinsIcon.Help,
                    modifier = Modifier.withTestTag("BottomMenu-help-button"),
                    onClick = {
                        openHelp(eventHandler, sheetDismiss)
                    }
                )
                ButtonFullForSheet(
                    label = stringResource(R.string.open_source_licenses_title),
                    icon = HawkinsIcon.Licenses,
                    modifier = Modifier.withTestTag("BottomMenu-license-button"),
                    onClick = {
                        openLicense(eventHandler, sheetDismiss)
                    }
                )
                // Hidden for guests and disabled while offline. Offline users keep seeing the
                // button but cannot start sign out.
                if (!UserType.isGuest(userType)) {
                    ButtonFullForSheet(
                        label = stringResource(R.string.g2g_discovery_sign_out),
                        icon = HawkinsIcon.SignOut,
                        modifier = Modifier.withTestTag("BottomMenu-sign-out-button"),
                        enabled = isOnline.isOnline(),
                        onClick = {
                            openSignOut(eventHandler, sheetDismiss)
                        }
                    )
                }
                // Separates the last button from the about-game block by 16dp.
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                // Receives the LiveData itself rather than a value, so the about-game data is not
                // observed at this level.
                AboutGame(
                    data = aboutGame,
                    modifier = Modifier.withTestTag("BottomMenu_about_game")
                )
                // Spacer sized to the bottom window insets.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
            // Calls sheetDismiss (backPress) directly and sends no event. Closing the sheet this
            // way opens nothing.
            HawkinsIconButton(
                type = HawkinsButtonType.Secondary,
                onClick = {
                    sheetDismiss()
                },
                icon = HawkinsIcon.Close,
                contentDescription = stringResource(
                    R.string.accessibility_close_button_description
                ),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .withTestTag("BottomMenu-close-button"),
                size = HawkinsButtonSize.Small
            )
        }
    }
}

/**
 * Every helper below follows one order: send its single event, then dismiss the sheet. Changing
 * the order would close the sheet before the handler sees the event.
 */
private fun openOnlineVisibility(
    eventHandler: DiscoveryMenuFragmentEventHandler,
    sheetDismiss: () -> Unit
) {
    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility)
    // Dismissal happens after each button click, so the sheet never stays open behind the screen
    // the event opens.
    sheetDismiss()
}

private fun openGameHandle(
    eventHandler: DiscoveryMenuFragmentEventHandler,
    sheetDismiss: () -> Unit
) {
    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle)
    sheetDismiss()
}

/**
 * Reachable only when the switch profile button is shown and enabled: a non-guest user, profile
 * switching allowed, and online.
 */
private fun openProfileSelector(
    eventHandler: DiscoveryMenuFragmentEventHandler,
    sheetDismiss: () -> Unit
) {
    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
    sheetDismiss()
}

/**
 * Reachable only when the blocking feature flag is on.
 */
private fun openBlockedPlayers(
    eventHandler: DiscoveryMenuFragmentEventHandler,
    sheetDismiss: () -> Unit
) {
    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers)
    sheetDismiss()
}

/**
 * Reachable only for non-guest users.
 */
private fun openAccountSetting(
    eventHandler: DiscoveryMenuFragmentEventHandler,
    sheetDismiss: () -> Unit
) {
    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting)
    sheetDismiss()
}

private fun openCommunityGuidelines(
    eventHandler: DiscoveryMenuFragmentEventHandler,
    sheetDismiss: () -> Unit
) {
    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines)
    sheetDismiss()
}

private fun openHelp(
    eventHandler: DiscoveryMenuFragmentEventHandler,
    sheetDismiss: () -> Unit
) {
    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenHelp)
    sheetDismiss()
}

private fun openLicense(
    eventHandler: DiscoveryMenuFragmentEventHandler,
    sheetDismiss: () -> Unit
) {
    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenLicense)
    sheetDismiss()
}

/**
 * Reachable only for a non-guest user who is online, because the sign out button is hidden or
 * disabled otherwise.
 */
private fun openSignOut(
    eventHandler: DiscoveryMenuFragmentEventHandler,
    sheetDismiss: () -> Unit
) {
    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenSignOut)
    sheetDismiss()
}
