/*
 * Turns a ModerationMessage into the moderation screen's texts, buttons and logo, and tracks the
 * warning acknowledgement in a status flow. The text, button and logo flows are built once at
 * construction and never change. Only primaryActionStatus moves: from Idle to Running, then to
 * Success or back to Idle. A warning's primary button runs acknowledge, while a ban's or
 * suspension's primary closes the screen and sends the game to the background. The secondary
 * button opens the community guidelines in every case.
 */
package com.netflix.mediaclient.ui.moderation

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.R
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The moderation screen's state for the moderation the player's profile got: its texts and
 * buttons, and the acknowledgement of a warning. A warning is acknowledged at the server, then the
 * player's access is checked again; a ban or a suspension can only be closed, which leaves the game.
 */
class ModerationViewModel(
    private val message: ModerationMessage,
    private val userAgent: UserAgent?,
    private val moderationCL: ModerationCL,
    var handler: ModerationActionHandler,
    cachedGamesLogoUrl: String?,
) : ViewModel() {
    /**
     * Idle accepts a tap, Running ignores taps while the request is in flight, and Success is
     * final, so later taps are ignored too.
     */
    enum class PrimaryActionStatus { Idle, Running, Success }

    /**
     * statusParameter carries the date for a status string that takes one; it is null in every
     * case except a suspension with an end date.
     */
    data class MessageInfo(
        @StringRes val titleId: Int,
        @StringRes val statusId: Int,
        val statusParameter: Date?,
        @StringRes val explanationId: Int,
    )

    data class Button(@StringRes val titleId: Int, val action: () -> Unit)

    data class ButtonInfo(val primary: Button, val secondary: Button?)

    /** The screen's view for client logging, as the access service names it. */
    val appView: AppView = when (message) {
        is ModerationMessage.Ban -> AppView.gameModerationBanInterstitial
        is ModerationMessage.Suspend -> AppView.gameModerationGameSuspensionInterstitial
        is ModerationMessage.Warning -> AppView.gameModerationWarningInterstitial
    }

    /**
     * The when is exhaustive over the sealed message, so a new message type has to be handled here
     * and in appView.
     */
    val messageInfo: StateFlow<MessageInfo> = MutableStateFlow(
        when (message) {
            is ModerationMessage.Ban ->
                MessageInfo(R.string.moderation_ban_title, R.string.moderation_ban_status, null, R.string.moderation_ban_explanation)
            is ModerationMessage.Suspend -> MessageInfo(
                R.string.moderation_suspension_title,
                if (message.untilDate == null) R.string.moderation_suspension_status else R.string.moderation_suspension_status_until,
                message.untilDate,
                R.string.moderation_suspension_explanation,
            )
            is ModerationMessage.Warning ->
                MessageInfo(R.string.moderation_warning_title, R.string.moderation_warning_status, null, R.string.moderation_warning_explanation)
        },
    ).asStateFlow()

    /**
     * The lambdas read the handler property when clicked, not when built, so the activity's
     * reassignment in onCreate takes effect.
     */
    val buttonInfo: StateFlow<ButtonInfo> = MutableStateFlow(
        ButtonInfo(
            primary = if (message is ModerationMessage.Warning) {
                Button(R.string.moderation_acknowledge_button) { acknowledge(message) }
            } else {
                Button(R.string.moderation_close_game_button) { handler.dismiss(moveTaskToBack = true) }
            },
            secondary = Button(R.string.moderation_community_guidelines_button) {
                moderationCL.logViewCommunityGuidelinesButtonPressed(appView)
                // The current profile's gamer id, null when there is no user agent or current
                // profile.
                handler.showCommunityGuidelines(userAgent?.currentProfile?.gamerProfileId)
            },
        ),
    ).asStateFlow()

    val gamesLogoState: StateFlow<String?> = MutableStateFlow(cachedGamesLogoUrl).asStateFlow()

    /**
     * Private and mutable; the screen only sees the read-only view below.
     */
    private val status = MutableStateFlow(PrimaryActionStatus.Idle)
    val primaryActionStatus: StateFlow<PrimaryActionStatus> = status.asStateFlow()

    /** Acknowledges the warning once (a tap while it runs is ignored); a failure lets the player try again. */
    private fun acknowledge(warning: ModerationMessage.Warning) {
        // The press is logged before the guard, so ignored taps are logged too.
        moderationCL.logModerationAcknowledgementButtonPressed(appView)
        if (status.value != PrimaryActionStatus.Idle) return
        status.value = PrimaryActionStatus.Running
        viewModelScope.launch {
            // Null when the warning has no enforcement id or there is no user agent; both cases go
            // to the failure branch.
            val result = warning.enforcementId?.let { userAgent?.acknowledgeModerationWarningForCurrentProfile(it) }
            // Only a result carrying data counts as success; an error, or no result at all, is
            // treated as failure.
            if (result?.data != null) {
                status.value = PrimaryActionStatus.Success
                handler.checkPlayerAccess()
            } else {
                // Each failure is logged as an internal server error, with the server's message or
                // the fallback text when there is none.
                moderationCL.logErrorOccurred(ErrorType.internalServer, result?.error?.message ?: "no enforcement to acknowledge")
                handler.showToast(R.string.moderation_acknowledge_error)
                // Back to Idle so that the next tap retries.
                status.value = PrimaryActionStatus.Idle
            }
        }
    }
}
