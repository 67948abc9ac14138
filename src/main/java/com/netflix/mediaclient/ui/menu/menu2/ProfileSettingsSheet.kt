/*
 * Shows a profile settings menu as a modal bottom sheet, with support actions and a section about
 * the current game. ProfileSettingsSheet chooses the game handle label from the profile and sets
 * the system bar icon style for the sheet's window. It then hands everything to
 * ProfileSettingsContent, which picks a tall or a regular column from the available height. Each
 * column stacks ProfileSettingsBodyContent above AboutGame. One SheetState and one CoroutineScope
 * are threaded down to every button, so each one hides this same sheet before onDismiss runs.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.netflix.games.social.ui.components.report.hideSheet
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token as HawkinsTokens
import com.netflix.hawkins.consumer.tokens.compose.resolveColor as hawkinsColor
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overHeightThreshold
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ButtonFullForSheet
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Each tag is attached through withTestTag to exactly one element below, so UI tests can find that
 * element; renaming a value here changes what tests must look for.
 */
const val TEST_TAG_PROFILE_SETTINGS_SHEET = "test_tag_profile_settings_sheet"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME = "test_tag_profile_settings_sheet_about_game"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_GAME_HANDLE_BUTTON = "test_tag_profile_settings_sheet_game_handle_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON = "test_tag_profile_settings_sheet_switch_profile_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON = "test_tag_profile_settings_sheet_sign_out_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON = "test_tag_profile_settings_sheet_account_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_CLOSE_BUTTON = "test_tag_profile_settings_sheet_close_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON =
	"test_tag_profile_settings_sheet_community_guidelines_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_BLOCKED_PLAYERS_BUTTON =
	"test_tag_profile_settings_sheet_blocked_players_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON =
	"test_tag_profile_settings_sheet_online_visibility_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON = "test_tag_profile_settings_sheet_help_button"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_TITLE = "test_tag_profile_settings_sheet_title"

const val TEST_TAG_PROFILE_SETTINGS_SHEET_SUPPORT_TITLE = "test_tag_profile_settings_sheet_support_title"

/**
 * Modal bottom sheet with profile settings and support actions, followed by the [AboutGame] section.
 *
 * @param handler [UiEventHandler] receiving the ui events of the sheet's buttons.
 * @param game [MenuAboutGame], info required to render the [AboutGame] section
 * @param onDismiss Called when the sheet is dismissed or after one of its actions hid it.
 * @param isUserAnonymous Hides the switch profile, account and sign out buttons.
 * @param hideSwitchProfile Hides the switch profile button.
 * @param showOnlineVisibility
 * @param showBlockedPlayers
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileSettingsSheet(
	profile: UserProfile?,
	game: MenuAboutGame?,
	handler: UiEventHandler,
	onDismiss: () -> Unit,
	isUserAnonymous: Boolean,
	hideSwitchProfile: Boolean,
	showOnlineVisibility: Boolean,
	showBlockedPlayers: Boolean,
	modifier: Modifier = Modifier,
) {
	// With skipPartiallyExpanded set to true, the sheet opens fully expanded and has no half-open
	// resting state. This state object is passed down so the buttons hide this exact sheet.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	// With dragHandle set to null, the default handle is not drawn. onDismissRequest covers
	// dismissals the sheet starts itself, while button-driven closes reach onDismiss through
	// hideSheet below.
	ModalBottomSheet(
		onDismissRequest = { onDismiss() },
		modifier = modifier.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET),
		sheetState = sheetState,
		dragHandle = null,
	) {
		// isNullOrEmpty treats a null profile and an empty handle alike. For example, a null
		// profile or fullHandle "" selects the create label, while any non-empty handle selects
		// the manage label.
		val gameHandleString = if (profile?.fullHandle.isNullOrEmpty()) {
			stringResource(R.string.menu_create_game_handle_button)
		} else {
			stringResource(R.string.menu_manage_game_handle_button)
		}
		// The window is found only when the view's parent implements DialogWindowProvider.
		// Otherwise the safe cast yields null and the system bar flags are left untouched.
		val view = LocalView.current
		val window = (view.parent as? DialogWindowProvider)?.window
		if (window != null) {
			// Light system bar icons inside the sheet's dialog window
			SideEffect {
				// SideEffect runs after every successful recomposition, so both flags are applied
				// again each time this content recomposes.
				WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
				WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = false
			}
		}
		ProfileSettingsContent(
			handler = handler,
			gameHandleString = gameHandleString,
			game = game,
			sheetState = sheetState,
			onDismiss = onDismiss,
			isUserAnonymous = isUserAnonymous,
			hideSwitchProfile = hideSwitchProfile,
			showOnlineVisibility = showOnlineVisibility,
			showBlockedPlayers = showBlockedPlayers,
		)
	}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileSettingsContent(
	handler: UiEventHandler,
	gameHandleString: String,
	game: MenuAboutGame?,
	sheetState: SheetState,
	onDismiss: () -> Unit,
	isUserAnonymous: Boolean,
	hideSwitchProfile: Boolean,
	showOnlineVisibility: Boolean,
	showBlockedPlayers: Boolean,
) {
	// This scope belongs to this composable's place in the composition and is passed, together
	// with sheetState, to every hideSheet call in the body.
	val coroutineScope = rememberCoroutineScope()
	// overHeightThreshold is called inside this BoxWithConstraints content to choose the layout.
	// The background modifier comes before fillMaxWidth, so the sheet colour covers the full
	// width.
	BoxWithConstraints(
		modifier = Modifier
			.background(hawkinsColor(HawkinsTokens.Colors.SheetBackground))
			.fillMaxWidth()
	) {
		// Separate layouts for heights over and under the threshold
		if (overHeightThreshold()) {
			// This branch is taken when overHeightThreshold returns true. It receives the same
			// arguments as the other branch.
			ProfileSettingsTallColumn(
				sheetState = sheetState,
				coroutineScope = coroutineScope,
				onDismiss = onDismiss,
				handler = handler,
				gameHandleString = gameHandleString,
				game = game,
				isUserAnonymous = isUserAnonymous,
				hideSwitchProfile = hideSwitchProfile,
				showOnlineVisibility = showOnlineVisibility,
				showBlockedPlayers = showBlockedPlayers,
			)
		} else {
			ProfileSettingsColumn(
				sheetState = sheetState,
				coroutineScope = coroutineScope,
				onDismiss = onDismiss,
				handler = handler,
				gameHandleString = gameHandleString,
				game = game,
				isUserAnonymous = isUserAnonymous,
				hideSwitchProfile = hideSwitchProfile,
				showOnlineVisibility = showOnlineVisibility,
				showBlockedPlayers = showBlockedPlayers,
			)
		}
	}
}

/**
 * Scrollable column that places the settings body above the AboutGame section, horizontally
 * centred.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileSettingsTallColumn(
	sheetState: SheetState,
	coroutineScope: CoroutineScope,
	onDismiss: () -> Unit,
	handler: UiEventHandler,
	gameHandleString: String,
	game: MenuAboutGame?,
	isUserAnonymous: Boolean,
	hideSwitchProfile: Boolean,
	showOnlineVisibility: Boolean,
	showBlockedPlayers: Boolean,
) {
	// verticalScroll lets the buttons and AboutGame scroll when together they are taller than the
	// sheet, and wrapContentHeight lets the column size to its content.
	Column(
		modifier = Modifier
			.verticalScroll(rememberScrollState())
			.fillMaxWidth()
			.wrapContentHeight(),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		ProfileSettingsBodyContent(
			sheetState = sheetState,
			coroutineScope = coroutineScope,
			onDismiss = onDismiss,
			handler = handler,
			gameHandleString = gameHandleString,
			isUserAnonymous = isUserAnonymous,
			hideSwitchProfile = hideSwitchProfile,
			showOnlineVisibility = showOnlineVisibility,
			showBlockedPlayers = showBlockedPlayers,
		)
		// Only this last item gets the bottom safe-drawing inset, so the game section clears the
		// navigation bar while the buttons above keep their own spacing. A null game is passed
		// through as is.
		AboutGame(
			game = game,
			modifier = Modifier
				.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
				.padding(8.dp)
				.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME)
		)
	}
}

/**
 * Used when overHeightThreshold returns false. It builds the same stack of body content followed
 * by AboutGame.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileSettingsColumn(
	sheetState: SheetState,
	coroutineScope: CoroutineScope,
	onDismiss: () -> Unit,
	handler: UiEventHandler,
	gameHandleString: String,
	game: MenuAboutGame?,
	isUserAnonymous: Boolean,
	hideSwitchProfile: Boolean,
	showOnlineVisibility: Boolean,
	showBlockedPlayers: Boolean,
) {
	Column(
		modifier = Modifier
			.verticalScroll(rememberScrollState())
			.fillMaxWidth()
			.wrapContentHeight(),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		ProfileSettingsBodyContent(
			sheetState = sheetState,
			coroutineScope = coroutineScope,
			onDismiss = onDismiss,
			handler = handler,
			gameHandleString = gameHandleString,
			isUserAnonymous = isUserAnonymous,
			hideSwitchProfile = hideSwitchProfile,
			showOnlineVisibility = showOnlineVisibility,
			showBlockedPlayers = showBlockedPlayers,
		)
		// The bottom safe-drawing inset goes on this final item so the end of the scrollable
		// content stays above the system navigation area.
		AboutGame(
			game = game,
			modifier = Modifier
				.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
				.padding(8.dp)
				.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_ABOUT_GAME)
		)
	}
}

/**
 * Shared header text for both sections, styled with the section title typography and colour
 * tokens.
 */
@Composable
private fun SectionTitle(
	text: String,
	modifier: Modifier = Modifier
) {
	// The arguments are positional: text, colour, modifier, then typography. semantics { heading()
	// } marks the text as a heading for accessibility services, and the 16dp padding comes after
	// it in the modifier chain.
	HawkinsText(
		text,
		hawkinsColor(HawkinsTokens.Colors.TitleText),
		modifier
			.semantics { heading() }
			.padding(16.dp),
		HawkinsTokens.Typography.SectionTitle,
	)
}

/**
 * Title row with close button, the profile settings buttons, and the support section.
 * Every action button sends its ui event, then hides the sheet and calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.ProfileSettingsBodyContent(
	sheetState: SheetState,
	coroutineScope: CoroutineScope,
	onDismiss: () -> Unit,
	handler: UiEventHandler,
	gameHandleString: String,
	isUserAnonymous: Boolean,
	hideSwitchProfile: Boolean,
	showOnlineVisibility: Boolean,
	showBlockedPlayers: Boolean
) {
	// In this row the title takes weight 1f, so it fills the remaining width and pushes the close
	// button to the trailing end.
	Row(verticalAlignment = Alignment.CenterVertically) {
		SectionTitle(
			text = stringResource(R.string.g2g_discovery_profile_settings_section_title),
			modifier = Modifier
				.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_TITLE)
				.weight(1f)
		)

		// The close button sends no ui event. It only hides the sheet and then calls onDismiss
		// through hideSheet.
		HawkinsIconButton(
			type = HawkinsButtonType.Secondary,
			onClick = {
				hideSheet(sheetState, coroutineScope) { onDismiss() }
			},
			icon = HawkinsIcon.Close,
			contentDescription = stringResource(R.string.accessibility_close_button_description),
			modifier = Modifier
				.padding(16.dp)
				.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_CLOSE_BUTTON),
			size = HawkinsButtonSize.Small
		)
	}
	// Online visibility is shown only when the caller sets showOnlineVisibility. In each action
	// button, handler.onUiEvent runs synchronously before hideSheet, so the event is sent before
	// the sheet starts to hide.
	if (showOnlineVisibility) {
		ButtonFullForSheet(
			label = stringResource(R.string.g2g_discovery_online_visibility),
			icon = HawkinsIcon.OnlineVisibility,
			modifier = Modifier
				.withTestTag(
					TEST_TAG_PROFILE_SETTINGS_SHEET_ONLINE_VISIBILITY_BUTTON
				),
			onClick = {
				handler.onUiEvent(MenuUiEvent.OpenOnlineVisibility)
				hideSheet(sheetState, coroutineScope) { onDismiss() }
			}
		)
	}
	// The game handle button is always shown. Its label is the create or manage text chosen in
	// ProfileSettingsSheet.
	ButtonFullForSheet(
		label = gameHandleString,
		icon = HawkinsIcon.GameHandle,
		modifier = Modifier
			.withTestTag(
				TEST_TAG_PROFILE_SETTINGS_SHEET_GAME_HANDLE_BUTTON
			),
		onClick = {
			handler.onUiEvent(MenuUiEvent.OpenGameHandle)
			hideSheet(sheetState, coroutineScope) { onDismiss() }
		}
	)
	// Both conditions must hold. For example, isUserAnonymous = true hides the button whatever
	// hideSwitchProfile is, and the button appears only when both flags are false.
	if (!isUserAnonymous && !hideSwitchProfile) {
		ButtonFullForSheet(
			label = stringResource(R.string.g2g_discovery_switch_profile),
			icon = HawkinsIcon.SwitchProfile,
			modifier = Modifier
				.withTestTag(
					TEST_TAG_PROFILE_SETTINGS_SHEET_SWITCH_PROFILE_BUTTON
				),
			onClick = {
				handler.onUiEvent(MenuUiEvent.OpenProfileSelector)
				hideSheet(sheetState, coroutineScope) { onDismiss() }
			}
		)
	}

	// Blocked players is shown only when showBlockedPlayers is true.
	if (showBlockedPlayers) {
		ButtonFullForSheet(
			label = stringResource(R.string.g2g_discovery_blocked_players),
			icon = HawkinsIcon.BlockedPlayers,
			modifier = Modifier
				.withTestTag(
					TEST_TAG_PROFILE_SETTINGS_SHEET_BLOCKED_PLAYERS_BUTTON
				),
			onClick = {
				handler.onUiEvent(MenuUiEvent.OpenBlockedPlayers)
				hideSheet(sheetState, coroutineScope) { onDismiss() }
			}
		)
	}

	// A fixed 30dp gap separates the profile settings group from the support section title below.
	Spacer(modifier = Modifier.height(30.dp))
	SectionTitle(
		text = stringResource(R.string.g2g_discovery_support_section_title),
		modifier = Modifier
			.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_SUPPORT_TITLE)
	)
	// Account settings are hidden for anonymous users.
	if (!isUserAnonymous) {
		ButtonFullForSheet(
			label = stringResource(R.string.g2g_discovery_account),
			icon = HawkinsIcon.Account,
			modifier = Modifier.withTestTag(
				TEST_TAG_PROFILE_SETTINGS_SHEET_ACCOUNT_BUTTON
			),
			onClick = {
				handler.onUiEvent(MenuUiEvent.OpenAccountSettings)
				hideSheet(sheetState, coroutineScope) { onDismiss() }
			}
		)
	}

	// Community guidelines appears whatever the flags are.
	ButtonFullForSheet(
		label = stringResource(R.string.g2g_discovery_game_community_guidelines),
		icon = HawkinsIcon.CommunityGuidelines,
		modifier = Modifier.withTestTag(
			TEST_TAG_PROFILE_SETTINGS_SHEET_COMMUNITY_GUIDELINES_BUTTON
		),
		onClick = {
			handler.onUiEvent(MenuUiEvent.OpenCommunityGuidelines)
			hideSheet(sheetState, coroutineScope) { onDismiss() }
		}
	)

	// The licenses entry appears whatever the flags are and follows the same pattern of sending an
	// event and then hiding.
	ButtonFullForSheet(
		label = stringResource(R.string.open_source_licenses_title),
		icon = HawkinsIcon.Licenses,
		onClick = {
			handler.onUiEvent(MenuUiEvent.OpenLicense)
			hideSheet(sheetState, coroutineScope) { onDismiss() }
		}
	)

	// Help appears whatever the flags are.
	ButtonFullForSheet(
		label = stringResource(R.string.g2g_discovery_help),
		icon = HawkinsIcon.Help,
		modifier = Modifier
			.withTestTag(
				TEST_TAG_PROFILE_SETTINGS_SHEET_HELP_BUTTON
			),
		onClick = {
			handler.onUiEvent(MenuUiEvent.OpenHelp)
			hideSheet(sheetState, coroutineScope) { onDismiss() }
		}
	)

	// Sign out is the last button in the sheet and is hidden for anonymous users. Like every other
	// action, it sends MenuUiEvent.SignOut before hideSheet runs onDismiss.
	if (!isUserAnonymous) {
		ButtonFullForSheet(
			label = stringResource(R.string.g2g_discovery_sign_out),
			icon = HawkinsIcon.SignOut,
			modifier = Modifier
				.withTestTag(TEST_TAG_PROFILE_SETTINGS_SHEET_SIGN_OUT_BUTTON),
			onClick = {
				handler.onUiEvent(MenuUiEvent.SignOut)
				hideSheet(sheetState, coroutineScope) { onDismiss() }
			}
		)
	}
}
