/*
 * Defines the closed set of menu actions emitted as UI events. Each is a data-free singleton
 * object, so handlers can match them by type in an exhaustive when.
 */
package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface MenuUiEvent : UiEvent {
    object MenuItemFriendsClicked : MenuUiEvent
    object MenuItemAchievementsClicked : MenuUiEvent

    object OpenOnlineVisibility : MenuUiEvent
    object OpenBlockedPlayers : MenuUiEvent
    object OpenGameHandle : MenuUiEvent
    object OpenAccountSettings : MenuUiEvent
    object OpenProfileSelector : MenuUiEvent

    object OpenCommunityGuidelines : MenuUiEvent
    object OpenHelp : MenuUiEvent
    object OpenLicense : MenuUiEvent
    object SignOut : MenuUiEvent
}
