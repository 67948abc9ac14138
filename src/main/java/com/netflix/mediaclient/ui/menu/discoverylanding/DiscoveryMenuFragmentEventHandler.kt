/*
 * Gives the discovery screens a single entry point for reporting user actions. The actions form a
 * closed set of events: objects for actions that carry nothing, and data classes for those that
 * carry the entity, section or page they concern.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Takes the events of the discovery menu's screens to the view models. */
interface DiscoveryMenuFragmentEventHandler {
    fun handleEvent(event: Event)

    /**
     * Sealed, so a when over Event can cover every case without an else branch.
     */
    sealed class Event {
        object OpenGameHandle : Event()
        object OpenProfileSelector : Event()
        object OpenAccountSetting : Event()
        object OpenCommunityGuidelines : Event()
        object OpenHelp : Event()
        object OpenSignOut : Event()
        object OpenAchievements : Event()
        object OpenFriends : Event()
        object OpenOnlineVisibility : Event()
        object OpenBlockedPlayers : Event()
        object OpenContinueToPlayImpression : Event()
        object UpsellRegister : Event()
        object UpsellSignIn : Event()
        object UpsellSignUp : Event()
        object OpenLicense : Event()

        /** Continue to play, from the expanded button or its minimized form. */
        data class OpenContinueToPlay(val expanded: Boolean) : Event()

        // The only event that carries a Context; DiscoveryElementHost fills it with the
        // composition's LocalContext along with the clicked entity.
        data class EntityClicked(val game: ServerElementEntityData, val context: Context) : Event()

        // Sent by DiscoveryElementHost when an entity on the page is reported as seen.
        data class EntityImpression(val game: ServerElementEntityData) : Event()

        // Sent by DiscoveryElementHost when a section's row is scrolled to its end.
        data class FetchMoreGamesForSection(val data: ServerElementSectionData) : Event()

        // Sent at most once per page value, when the list nears its end while the server reports
        // more sections.
        data class FetchMoreSection(val data: ServerElementPageData.PageData) : Event()
    }
}
