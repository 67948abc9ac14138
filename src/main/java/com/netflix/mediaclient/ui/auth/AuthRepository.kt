package com.netflix.mediaclient.ui.auth

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessServiceImpl
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.SignupStepCallback
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** The signed-in player's account, as the SDK's screens ask for it. */
interface AuthRepository {
    /** The player's kind of account, or null without a signed-in player. */
    fun getUserType(): UserType?

    /** Moves the device's guest progress to the current profile ([keepGuest]) or keeps the profile's own. */
    suspend fun claimGuestAccount(guestPlayerId: String?, keepGuest: Boolean): NetflixResult<String>

    /** Whether the configuration lets the guest's progress be merged, or has the player choose. */
    suspend fun fetchGuestTransferType(): TransferType

    suspend fun getProfilesList(): ProfilesResult

    /** Whether the current profile has played the game. */
    suspend fun hasPlayedGame(): Boolean

    /** The guest that played on this device, if one did. */
    suspend fun getGuestAccountData(): GuestAccountData?

    /** The sign-up step that makes the registered guest a member (ngpRegisteredGuestToCurrentMember). */
    suspend fun signupRegisteredGuest2Member(): StatusWithFlowState

    /**
     * After the player signed in or chose a profile: their access is checked again and the SDK
     * shows what it needs (the profile gate, a moderation notice), or closes its screens.
     */
    fun continueWithPlayerAccess() {
        val access = AccessServiceImpl.current ?: return
        // Outlives the screen that asks: it closes as the next one opens.
        CoroutineScope(Dispatchers.IO).launch {
            access.checkPlayerAccess()
            access.requestPlayerAccess(fromNetflixUi = true)
        }
    }
}

/** The account of the platform's user agent. */
class SdkAuthRepository : AuthRepository {
    private val userAgent: UserAgent?
        get() = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(UserAgent::class.java)

    override fun getUserType(): UserType? = userAgent?.userType

    private val configAgent: SdkConfigAgent?
        get() = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(SdkConfigAgent::class.java)

    override suspend fun claimGuestAccount(guestPlayerId: String?, keepGuest: Boolean): NetflixResult<String> =
        userAgent?.claimGuestAccount(guestPlayerId.orEmpty(), keepGuest) ?: NetflixResult.withError(-2, "Platform is not initialized")

    override suspend fun fetchGuestTransferType(): TransferType =
        if (configAgent?.guestTransferExperience == ExceptionOccurred.MERGEABLE) TransferType.MERGE else TransferType.GUEST_TO_MEMBER

    override suspend fun getProfilesList(): ProfilesResult {
        val agent = userAgent ?: return ProfilesResult(CommonStatus.internalError, emptyList(), null)
        return ProfilesResult(CommonStatus.ok, agent.allProfiles?.toList().orEmpty(), agent.currentProfile)
    }

    override suspend fun hasPlayedGame(): Boolean =
        configAgent?.let { it.fetchCurrentPlatformGame(); it.currentPlatformGame?.game?.hasBeenPlayed } ?: false

    override suspend fun getGuestAccountData(): GuestAccountData? = userAgent?.guestAccountData

    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState {
        val agent = userAgent ?: return StatusWithFlowState(CommonStatus.internalError, null)
        return suspendCancellableCoroutine { agent.signupRegisteredGuest2Member(SignupStepCallback(it)) }
    }
}
