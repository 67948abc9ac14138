/*
 * Declares the account operations a caller awaits, plus a registry for a listener of sign-in,
 * logout and profile-change outcomes; no implementation is given here. The sign-up steps that take
 * a flowKey continue a flow by that key, while signupCreateGuestAccount and
 * signupRegisteredGuest2Member take none.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/** The user agent's account calls as suspend functions, and its sign-in, logout and profile events. */
interface GameUserManager {

    /** Hears of a sign-in, a logout and a profile change: the status, the profile and a message. */
    interface Listener {
        /**
         * The profile fields and the message are all nullable, so a listener has to handle a
         * status that arrives with none of them.
         */
        fun onLoginComplete(status: Status, profileGuid: String?, profileName: String?, message: String?)
        fun onLogoutComplete(status: Status, reason: String?)
        fun onProfileChangeComplete(status: Status, profileGuid: String?, profileName: String?, message: String?)
    }

    /**
     * With Array<out UserProfile>, an implementation may return an array of a UserProfile subtype;
     * null is distinct from an empty array.
     */
    fun getJoinedProfiles(): Array<out UserProfile>?
    suspend fun loginUser(loginParams: LoginParams): UserAgent.LoginResult
    fun getUserType(): UserType?
    fun setListener(listener: Listener)
    fun removeListener(listener: Listener)
    suspend fun signupCreateGuestAccount(): StatusWithFlowState
    suspend fun signupRegisteredGuest2Member(): StatusWithFlowState
    /**
     * A null pinCode means no PIN is passed.
     */
    suspend fun selectProfile(profileGuid: String, pinCode: String?): UserAgent.SelectProfileResult
    suspend fun ngpRegistrationConfiguration(): RegistrationConfigResult
    suspend fun refreshProfile(): Status
    suspend fun ngpLoginConfiguration(): LoginConfigResult
    /**
     * Unlike ngpLogout, this neither suspends nor returns a Status, so the caller gets no result
     * from it directly.
     */
    fun logoutUser()
    suspend fun signupReturningAccountContinue(email: String): StatusWithFlowState
    suspend fun signupRegistrationSubmit(flowKey: String, inputFields: NGPSignupRegistrationInputFields): StatusWithFlowState
    suspend fun signupGuest2RegisteredGuest(flowKey: String, inputFields: NGPSignupRegistrationInputFields): StatusWithFlowState
    suspend fun signupAccountConfirm(flowKey: String, inputFields: NGPSignupAccountConfirmInputFields): StatusWithFlowState
    /**
     * Failure comes back inside the NetflixResult rather than through a Status.
     */
    suspend fun claimGuestAccount(destinationProfileGuid: String, isGuestBeingMerged: Boolean): NetflixResult<String>
    suspend fun ngpAccountUpgradeConfiguration(): AccountUpgradeConfigResult
    fun getCurrentProfile(): UserProfile?
    fun getGuestAccountData(): GuestAccountData?
    suspend fun ngpLogout(): Status
}
