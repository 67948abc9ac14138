/*
 * Draws the manage-relationship control for one profile. It shows a spinner while any of the
 * menu's actions is loading or processing, and a success animation once a tapped action succeeds.
 * Otherwise it shows a more-options icon button that opens a dropdown of those actions. Each
 * dropdown item comes from one collector, which supplies its text, icon, social action and the UI
 * and CL events to send when tapped. Two remembered flags link the steps: one opens and closes the
 * menu, and the other records that an item was tapped, so that a later success shows the
 * animation. The caller learns of outcomes through onRelationshipChanged.
 */
package com.netflix.games.social.ui.components.relationship.manage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.areActionsEnabled
import com.netflix.games.social.ui.components.bottomsheet.actions.SocialBottomSheetDropdownAction
import com.netflix.games.social.ui.events.relationship.RelationshipUiEvent
import com.netflix.games.social.ui.logging.events.SocialEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.divider.DividerEmphasis
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinner
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinnerType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.common.compose.AnimatedSuccess
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.withTestTag

@Composable
fun ManageRelationshipButton(
    profileId: String,
    selectedRelationship: Map<SocialAction, UiState<*>>?,
    collectors: List<SocialBottomSheetDropdownAction>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
    onRelationshipChanged: (isRelationshipChanged: Boolean, changeRelationshipEvent: UiEvent?) -> Unit,
) {
    // Set to true only by a menu item click below; it gates the success animation, so a success
    // state that arrives without a tap from this control keeps the icon button shown.
    val showBottomSheet = remember { mutableStateOf(value = false) }
    val socialActions = collectors.map { it.socialAction }

    // True when any state for a collector's action is Loading, or any is Processing. Keys outside
    // the collectors are filtered out, and a null map yields false through the == true checks.
    // Example: a map of A to Loading shows the spinner when a collector has action A, but not when
    // the only collector has action B.
    val showSpinner = selectedRelationship
        ?.filterKeys { it in socialActions }
        ?.values
        ?.any { it == UiState.Loading } == true ||
        selectedRelationship
            ?.filterKeys { it in socialActions }
            ?.values
            ?.any { it is UiState.Processing } == true

    // First action whose state is a success; an action missing from the map counts as idle
    val actionPerformed = collectors.map { it.socialAction }.firstOrNull { action ->
        selectedRelationship?.let { it[action] ?: UiState.Idle } is UiState.Success
    }

    Box(modifier = modifier) {
        // Drives whether the dropdown is expanded: the icon button sets it, and either dismissal
        // or an item click clears it.
        val isRelationshipChangeInProgress = remember { mutableStateOf(value = false) }
        when {
            // Checked first, so a pending action hides both the success animation and the menu
            // button, even when another action has already succeeded.
            showSpinner -> HawkinsSpinner(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(resolveColor(Token.Color.BackgroundSecondary))
                    .padding(6.dp),
                type = HawkinsSpinnerType.Standard,
                strokeWidth = 2.dp,
            )

            // Needs both a succeeded action and an earlier item tap. When the animation ends, the
            // caller is told the relationship changed, with an event carrying this profile and the
            // action that succeeded.
            actionPerformed != null && showBottomSheet.value -> AnimatedSuccess(
                visible = true,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(resolveColor(Token.Color.BackgroundSecondary))
                    .padding(6.dp),
                size = HawkinsIconSize.Small,
                onAnimationEnd = {
                    onRelationshipChanged(
                        true,
                        RelationshipUiEvent.SuccessAnimationCompleted(profileId, actionPerformed),
                    )
                },
            )

            else -> {
                // Opens the menu by setting the in-progress flag, and logs a CL selection event
                // with the current view and the settings icon button view.
                HawkinsIconButton(
                    type = HawkinsButtonType.Secondary,
                    onClick = {
                        isRelationshipChangeInProgress.value = true
                        clEventHandler.onClEvent(
                            SocialEvent.SocialSelected(
                                appView,
                                AppView.socialConnectionSettingsIconButton,
                            ),
                        )
                    },
                    icon = HawkinsIcon.MoreOptions,
                    contentDescription = "More options",
                    modifier = Modifier.withTestTag("test_tag_manage_relationship_bottom_sheet_open"),
                    size = HawkinsButtonSize.Small,
                    enabled = areActionsEnabled(selectedRelationship),
                )

                // Overrides the theme's extraSmall shape, which Material 3 menus use for their
                // container, so the menu surface matches the 8 dp rounding used in the modifier
                // below.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(8.dp)),
                ) {
                    DropdownMenu(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(resolveColor(Token.Color.BackgroundElevated))
                            .border(
                                width = 1.dp,
                                color = resolveColor(Token.Color.BorderDefault),
                                shape = RoundedCornerShape(8.dp),
                            ),
                        expanded = isRelationshipChangeInProgress.value,
                        // Lift the menu above the bottom system inset of the hosting activity
                        offset = DpOffset(
                            x = 0.dp,
                            y = with(LocalDensity.current) {
                                val context = LocalContext.current
                                // With no activity found, the insets are null and the offset falls
                                // back to 0 dp; otherwise the bottom inset is converted from
                                // pixels to dp and negated, which moves the menu up.
                                val insets = with(ActivityUtils) { context.findActivity()?.systemInsets() }
                                -(insets?.bottom?.toDp() ?: 0.dp)
                            },
                        ),
                        onDismissRequest = { isRelationshipChangeInProgress.value = false },
                    ) {
                        // Items follow collector order, with a low-emphasis divider between
                        // neighbours but none before the first item.
                        collectors.forEachIndexed { index, dropdownCollector ->
                            if (index != 0) {
                                HawkinsDivider(
                                    modifier = Modifier.padding(vertical = 8.dp),
                                    emphasis = DividerEmphasis.Low,
                                )
                            }
                            DropdownMenuItem(
                                text = {
                                    HawkinsText(text = stringResource(dropdownCollector.textStringRes))
                                },
                                onClick = {
                                    showBottomSheet.value = true
                                    if (dropdownCollector.dismissBottomSheetOnClicked) {
                                        // When the collector dismisses the sheet, the caller gets
                                        // that collector's end-of-flow flag with no event, before
                                        // the item's UI and CL events are sent. The menu is closed
                                        // last in every case.
                                        onRelationshipChanged(dropdownCollector.endOfFlowAfterDismiss, null)
                                    }
                                    uiEventHandler.onUiEvent(dropdownCollector.socialsListUiEventOnClicked)
                                    dropdownCollector.socialsListClEventOnClicked?.let { clEventHandler.onClEvent(it) }
                                    isRelationshipChangeInProgress.value = false
                                },
                                trailingIcon = {
                                    Icon(
                                        icon = dropdownCollector.icon,
                                        contentDescription = null,
                                        size = HawkinsIconSize.Small,
                                    )
                                },
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .withTestTag(
                                        when (index) {
                                            // Test tags map item positions 0, 1 and 2 to fixed
                                            // strings, so the menu supports at most three
                                            // collectors.
                                            0 -> {
                                                "test_tag_manage_relationship_bottom_sheet_dropdown_item1"
                                            }
                                            1 -> {
                                                "test_tag_manage_relationship_bottom_sheet_dropdown_item2"
                                            }
                                            2 -> {
                                                "test_tag_manage_relationship_bottom_sheet_dropdown_item3"
                                            }
                                            else -> {
                                                // A fourth or later collector throws here while the
                                                // menu composes.
                                                throw IllegalArgumentException("Invalid index: 3")
                                            }
                                        },
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }
}
