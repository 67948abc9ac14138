package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.NetflixResult
import kotlinx.coroutines.flow.Flow

/** The player's access to the game: the check, the screens it leads to and the player's events. */
interface AccessService {
    suspend fun checkPlayerAccess(): CheckAccessResult

    fun checkAccessResultFlow(): Flow<CheckAccessResult>

    suspend fun reset()

    fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo>

    fun showNetflixAccessButton(activity: Activity, location: Location): NetflixResult<Unit>

    fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit>

    fun showUpgradeMembership()

    fun addEventHandler(handler: EventHandler)

    fun removeEventHandler(handler: EventHandler)

    suspend fun showParentalGate(): NetflixResult<ParentalGateResult>

    suspend fun fetchPlayerInfo(): NetflixResult<String>

    suspend fun requestPlayerAccess(fromNetflixUi: Boolean): NetflixResult<PlayerAccessInfo>
}

/** What the check of the player's access found, and so which screen the player needs. */
typealias CheckAccessState = PlayerAccessStatus

/** A check's outcome: its state, its status, and what the profile gate or the moderation screen shows. */
data class CheckAccessResult(
    val state: CheckAccessState,
    val status: com.netflix.mediaclient.android.app.Status?,
    val profileGateReason: com.netflix.mediaclient.ui.api.ProfileGateReason? = null,
    val moderationMessage: com.netflix.mediaclient.ui.moderation.models.ModerationMessage? = null,
) {
    companion object {
        /** Before any check. */
        fun initial() = CheckAccessResult(CheckAccessState.NOT_READY, null)
    }
}

/** The access error handler's and the ready filter's name for a check's outcome. */
typealias AccessState = CheckAccessResult

/** The player the game may play as: its id and membership. */
data class PlayerAccessInfo(val playerId: String?, val membershipStatus: MembershipStatus)

/** The player now and the one before a change (null: none). */
class PlayerAccessEvent(private val current: PlayerAccessInfo?, private val previous: PlayerAccessInfo?) {
    fun getCurrent(): PlayerAccessInfo? = current

    fun getPrevious(): PlayerAccessInfo? = previous
}

/** A member that played as a guest before: the member's and the guest's player ids and the guest's session. */
data class PlayerTransferInfo(val playerId: String, val guestPlayerId: String?, val guestSessionId: String?)

/** Told of the player's access changing and of a guest's progress moving to a member. */
interface EventHandler {
    fun onPlayerAccessChanged(event: PlayerAccessEvent)

    fun onPlayerTransfer(info: PlayerTransferInfo) {
    }
}
