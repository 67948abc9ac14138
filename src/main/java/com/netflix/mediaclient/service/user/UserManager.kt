/*
 * Keeps the signed-in user, the account's profile list and the current profile in memory, and
 * persists the user and list to preferences so setIsValid can rebuild them after a restart.
 * Profile lists arrive through diff(List) or putMetric(List), and single profiles through
 * CompositeMetrics(profile) or putMetric(id, profile). Each path saves the full list through
 * CpuFrequencyMetricsCollector.set. getMetric(id, source) picks the current profile by guid and
 * decides whether it becomes activated. That activation flag, the gamer id and token, and the
 * guest and consent checks then drive the UserState from getSnapshot and the gate reason from
 * getMetrics. The class is its own coroutine scope on the IO dispatcher, used only to launch SDK
 * UI flows when the current profile can no longer be matched.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.ServiceProvider
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.service.user.UserType.Companion.toUserType
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserManager(
    private val platformContext: PlatformClientContext,
    private val handler: Handler,
    private val agentManager: ServiceProvider,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("UserManager"),
) : CoroutineScope {
    private val context: Context = platformContext.values()
    /**
     * The guest store is initialized with the context during construction, so later guestStore
     * calls find it ready.
     */
    private val guestStore: GuestAccountDataManager = GuestAccountDataManager.getInstance().apply { initialize(context) }
    private val systemMetricsDelegate: SystemMetricsLoggerDelegate =
        SystemMetricsLoggerDelegate.diff.putMetric().apply { set(context) }

    private val profileStore: CompositeMetricsCollectorBuilder =
        CompositeMetricsCollectorBuilder(context)
    /**
     * userIdHolder's CompositeMetrics() getter and setter hold the profile id that diff(List)
     * matches against and that restore and profile switches overwrite.
     */
    private val userIdHolder: getMetrics = getMetrics(context, agentManager)

    /**
     * Null means not loaded yet or cleared by logout; CompositeMetrics(profile) reloads it from
     * preferences on demand, and getMetric(id, source) treats null as no current profile.
     */
    private var userProfiles: MutableList<UserProfile>? = null

    @get:JvmName("getMetric")
    var currentProfile: UserProfile? = null
        private set

    // True once the current profile has been activated.
    @get:JvmName("set")
    var profileActivated: Boolean = false
        private set

    /**
     * Read once in init and never reassigned here, so it keeps the value stored at construction
     * even after StatefulSystemMetricsCollector removes the key.
     */
    private val currentProfileId: String?

    @get:JvmName("putMetric")
    var user: User? = null
        private set

    /**
     * Resolved on first use; the non-null assertion throws if the agent provider returns null.
     */
    private val mslSet: com.netflix.mediaclient.service.msl.values by lazy {
        agentManager.getAgent(com.netflix.mediaclient.service.msl.values::class.java)!!
    }

    private val sdkConfigAgent: SdkConfigAgent by lazy {
        // The cast throws if the provider returns null, and that happens on the first read of
        // gameTrialStatus in build().
        agentManager.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent
    }

    /**
     * With no user loaded the account counts as a non-member, so this returns true.
     */
    fun diff(): Boolean = user?.isNonMember() ?: true

    init {
        currentProfileId = PreferenceUtils.getString(context, "useragent_current_profile_id", null)
    }

    private fun putMetric(profile: UserProfile?) {
        // Guest data is written only for the primary profile of a NON_REGISTERED_MEMBER user whose
        // guid equals the profile guid, and only once the profile has a gamer profile id; every
        // other case is just logged.
        if (profile != null && user != null && profile.gamerProfileId != null && user?.getMembershipStatus() == MembershipStatus.NON_REGISTERED_MEMBER && profile.isPrimaryProfile && user?.getUserGuid() == profile.profileGuid) {
            guestStore.create(context, profile)
        } else {
            Log.putMetric(
                TAG,
                "skipping guest account data update, userProfile: $profile, user: $user"
            )
        }
    }

    /**
     * Upserts one profile by guid. The list is lazily loaded from preferences, falling back to an
     * empty ArrayList when nothing is stored or parsing yields null. A match is replaced in place,
     * keeping its position, otherwise the profile is appended, and the whole list is persisted.
     * Example: [A, B] plus B' with B's guid gives [A, B'], while a new C gives [A, B, C].
     */
    fun CompositeMetrics(profile: UserProfile) {
        if (userProfiles == null) {
            val userProfilesStr: String? =
                PreferenceUtils.getString(context, "useragent_userprofiles_data", null)
            if (StringUtils.isNotEmpty(userProfilesStr)) {
                userProfiles = CpuFrequencyMetricsCollector.diff(userProfilesStr)
            }
            if (userProfiles == null) {
                userProfiles = ArrayList<UserProfile>()
            }
        }

        var found = false
        var indx = 0
        // indx stops at the first matching position because of the break, so a duplicate guid
        // later in the list is never touched.
        for (p in requireNotNull(userProfiles)) {
            if (StringUtils.equalsNullSafe(p.profileGuid, profile.profileGuid)) {
                found = true
                break
            }
            indx++
        }
        if (found) {
            userProfiles?.set(indx, profile)
        } else {
            userProfiles?.add(profile)
        }
        CpuFrequencyMetricsCollector.set(context, userProfiles)
    }

    @get:JvmName("CompositeMetrics")
    val CompositeMetrics: getMetrics
        get() = userIdHolder

    /**
     * A null user is ignored and the previous user is kept. Otherwise toString() is persisted as
     * the stored form, and setIsValid later passes that string to the UserInfo constructor, so the
     * two formats must agree.
     */
    fun diff(newUser: User?) {
        if (newUser == null) {
            Log.putMetric(TAG, "new user data is null")
            return
        }
        user = newUser
        val userDataJson = newUser.toString()
        if (Log.putMetric()) {
            Log.getMetric("nf_service_user_agent", "persistUser $userDataJson")
        }
        PreferenceUtils.putString(
            context,
            "useragent_user_data",
            userDataJson
        )
    }

    fun set(logoutReason: UserAgent.LogoutReason) {
        // Guid and status are captured before the user is cleared below, because the log line and
        // the shared-logout write both need them; with no user the guid becomes "unknown".
        val membershipStatus = user?.getMembershipStatus()
        val userGuid = user?.getUserGuid() ?: "unknown"
        Log.set(TAG, "onLogout:: %s (%s - %s)", logoutReason, userGuid, membershipStatus)

        // Only in-memory state is reset here; the persisted preference keys survive until
        // StatefulSystemMetricsCollector() removes them.
        userIdHolder.getMetric()
        currentProfile = null
        userProfiles = null
        user = null
        profileActivated = false

        // Every logout reason except SharedLogout records the shared logout time for this guid.
        if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
            Log.getMetric(TAG, "onLogout:: writing shared logout time.")
            com.netflix.mediaclient.service.deviceauth.toString.set(
                agentManager.getStoreApi(),
                context,
                userGuid
            )
        } else {
            Log.getMetric(TAG, "onLogout:: not writing shared logout time")
        }
    }

    fun getMetric(id: String?, source: StatefulSystemMetricsCollector) {
        // With no profile list there is nothing to select, so the current profile is cleared and
        // profileActivated is left untouched.
        if (userProfiles == null) {
            currentProfile = null
            Log.putMetric(TAG, "mListOfUserProfiles is null")
            return
        }

        for (profile in userProfiles!!) {
            if (profile.profileGuid == id) {
                Log.set(
                    TAG,
                    "populateProfile:: current user profile set to: %s",
                    id
                )
                currentProfile = profile

                // Because && binds tighter than ||, this reads as switchProfile, or restoreProfile
                // of an unlocked profile, or currentProfileDeleted. A locked profile restored on
                // cold start stays unactivated, and a previously true flag is not reset.
                if (source == StatefulSystemMetricsCollector.switchProfile
                    || source == StatefulSystemMetricsCollector.restoreProfile && !profile.isProfilePinLocked
                    || source == StatefulSystemMetricsCollector.currentProfileDeleted
                ) {
                    // mark profile as activated
                    Log.set(
                        TAG,
                        "populateProfile source is %s, mark current profile as activated",
                        source
                    )
                    profileActivated = true
                    // Guest data and the logger session change only when the profile is activated,
                    // not on every selection.
                    putMetric(currentProfile)

                    // Tell the logger that we have changed users
                    Logger.startSession(ProfileGuid(id))
                } else {
                    Log.set(
                        TAG,
                        "%s, keep current profile as NOT activated. Current state: %b",
                        source.name,
                        profileActivated
                    )
                }

                // The language preference follows any selected profile, activated or not.
                sparseIntArrayEquals.CompositeMetrics(context).putMetric(profile.primaryLanguage)

                if (source == StatefulSystemMetricsCollector.restoreProfile) {
                    Log.getMetric(TAG, "Re-init existing user on cold start, send check in.")
                    if (profile.isProfilePinLocked) {
                        Log.getMetric(
                            TAG,
                            "Re-init existing user on cold start, profile is locked."
                        )
                    } else {
                        Log.getMetric(
                            TAG,
                            "Re-init existing user on cold start, profile is NOT locked."
                        )
                    }
                }
                return
            }
        }
        // The loop returns on a match, so reaching here means the guid is absent or null; the
        // current profile is cleared but profileActivated keeps its value.
        currentProfile = null
        Log.putMetric(TAG, "Activated ProfileId not found in list of user profiles: ")
    }

    /**
     * Replaces the whole profile list and re-resolves the current profile from userIdHolder's id.
     * The list is persisted at the end on every non-null path, including when the current profile
     * has vanished.
     */
    fun diff(newProfiles: List<UserProfile>?) {
        if (newProfiles == null) {
            Log.putMetric(TAG, "new userProfiles data is null")
            return
        }
        userProfiles = newProfiles.toMutableList()
        Log.set(
            TAG,
            "UserId for current profile: %s",
            userIdHolder.CompositeMetrics()
        )
        // A profile with a null guid never matches, even if the held id is also null.
        val activatedProfile: UserProfile? = userProfiles!!.firstOrNull {
            it.profileGuid != null && it.profileGuid == userIdHolder.CompositeMetrics()
        }
        if (activatedProfile == null) {
            val userData = user
            // With no user there is no guid to fall back to, so the only recovery is the login
            // password UI flow; this launch casts platformContext to GameAppContext.
            if (userData == null) {
                Log.diff(TAG, "handleCurrentProfileDeleted User not found.")
                launch {
                    (platformContext as GameAppContext).sdkUiApi()
                        .completeLoginPasswordUIFlow()
                }
            } else {
                Log.diff(
                    TAG,
                    "Current profile is deleted from account: %s",
                    currentProfile
                )
                // The user guid is used as the primary profile's id, the same equality the
                // guest-data check at putMetric(profile) relies on.
                val primaryUserId: String? = userData.getUserGuid()
                Log.set(
                    TAG,
                    "Switch to primary profile as for login: %s",
                    primaryUserId
                )
                userIdHolder.CompositeMetrics(primaryUserId)
                Log.set(
                    TAG,
                    "After:: MSLUserCredentialRegistry getUserId: %s ",
                    userIdHolder.CompositeMetrics()
                )
                // The list was already replaced, so this searches the new profiles.
                // currentProfileDeleted always activates a match; if the user guid is not in the
                // list, the current profile becomes null.
                getMetric(
                    userIdHolder.CompositeMetrics(),
                    StatefulSystemMetricsCollector.currentProfileDeleted
                )
                Log.getMetric(
                    TAG,
                    "Display profile gate, so user can select profile they want"
                )
                launch {
                    (platformContext as GameAppContext).sdkUiApi()
                        .completeShowProfileGateFlow(ProfileGateReason.currentProfileDeletedElsewhere)
                }
            }
        } else {
            Log.set(
                TAG,
                "Current profile found: %s",
                activatedProfile
            )
            // Read before currentProfile is overwritten below, because the new profile may arrive
            // without gamer credentials.
            val oldProfileGamerProfileId: String?
            var oldProfileGamerAccessToken: String? = null

            // populate gamer profile ID from old profile
            if (currentProfile != null) {
                oldProfileGamerProfileId = currentProfile!!.gamerProfileId
                oldProfileGamerAccessToken = currentProfile!!.gamerAccessToken
            } else {
                oldProfileGamerProfileId = null
            }
            if (activatedProfile.gamerProfileId != null) {
                Log.set(
                    TAG,
                    "New current profile game profile ID: %s",
                    activatedProfile.gamerProfileId
                )
            } else {
                Log.set(
                    TAG,
                    "Saving current profile game profile ID: %s",
                    oldProfileGamerProfileId
                )
                // Only a missing value is filled, so fresh server values win. Example: new id null
                // and old id "g1" gives "g1"; new id "g2" stays "g2". The token below follows the
                // same rule.
                activatedProfile.gamerProfileId = oldProfileGamerProfileId
            }

            // populate gamer access token from old profile
            if (activatedProfile.gamerAccessToken != null) {
                Log.set(
                    TAG,
                    "New current profile game access Token: %s",
                    if (activatedProfile.gamerAccessToken != null) "<redacted>" else null
                )
            } else {
                Log.set(
                    TAG,
                    "Saving current profile game access Token: %s",
                    if (oldProfileGamerAccessToken != null) "<redacted>" else null
                )
                activatedProfile.gamerAccessToken = oldProfileGamerAccessToken
            }
            // The profile is swapped without touching profileActivated, so the activation state
            // carries over.
            currentProfile = activatedProfile
        }
        CpuFrequencyMetricsCollector.set(context, userProfiles)
    }

    /**
     * Same replace-and-persist as diff(List), but the current profile is neither re-matched nor
     * changed.
     */
    fun putMetric(newProfiles: List<UserProfile>?) {
        if (newProfiles == null) {
            Log.putMetric(TAG, "new userProfiles data is null")
            return
        }
        userProfiles = newProfiles.toMutableList()
        Log.set(
            TAG,
            "UserId for current profile: %s",
            userIdHolder.CompositeMetrics()
        )
        CpuFrequencyMetricsCollector.set(context, userProfiles)
    }

    fun putMetric(newUserId: String?, profile: UserProfile) {
        // The id is set first, so a later diff(List) matches this profile as current.
        userIdHolder.CompositeMetrics(newUserId)
        Log.set(
            TAG,
            "handleProfileDataFetched:: new profile %s, update...",
            newUserId
        )
        // Upserting guarantees the list exists and contains this guid, so the getMetric call below
        // always finds it.
        CompositeMetrics(profile)

        // Tell the language preference store that we've changed users
        Log.set(
            TAG,
            "handleProfileDataFetched:: set language to %s ",
            profile.primaryLanguage
        )
        sparseIntArrayEquals.CompositeMetrics(context).putMetric(profile.primaryLanguage)
        currentProfile = profile
        Log.set(TAG, "Set new profile %s", currentProfile)
        // switchProfile always activates, so after this call profileActivated is true, guest data
        // may be written and a new logger session starts.
        getMetric(profile.profileGuid, StatefulSystemMetricsCollector.switchProfile)
    }

    /**
     * Records the signup choice and clears the transfer flag that diff(Boolean) sets.
     */
    fun set(completedSignup: Boolean) {
        guestStore.updateUserChoice(context, completedSignup)
        guestStore.updateTransferState(context, false)
    }

    fun putMetric(profileGuid: String, pinCode: String?) {
        // Pins are keyed by profile guid; diff(profile) reads them back only for pin-locked
        // profiles.
        profileStore.put(profileGuid, pinCode)
    }

    fun putMetric(token: String?) {
        // A null token is ignored rather than clearing the stored auth code.
        if (token != null) {
            guestStore.updateAuthCode(context, token)
        }
    }

    fun getMetric(userProfileGuid: String?): UserProfile? {
        var profile: UserProfile? = null
        // Returns null when the list is not loaded or the guid is null or empty; otherwise the
        // first profile with an equal guid.
        if (userProfiles != null && !StringUtils.isEmpty(userProfileGuid)) {
            for (up in userProfiles!!) {
                if (userProfileGuid == up.profileGuid) {
                    profile = up
                    break
                }
            }
        }
        return profile
    }

    fun getMetric(isGuestAccount: Boolean) {
        systemMetricsDelegate.getMetric(context, isGuestAccount)
    }

    fun diff(profile: UserProfile): String? {
        var pin: String? = null
        // Unlocked profiles always yield null, even when a pin is stored for their guid.
        if (profile.isProfilePinLocked) {
            pin = profileStore.get(profile.profileGuid)
        }
        return pin
    }

    fun diff(userPin: String?) {
        // A null value leaves the stored handle unchanged.
        if (userPin != null) {
            guestStore.updateHandle(context, userPin)
        }
    }

    fun diff(guest: Boolean) {
        // Sets the transfer flag that set(Boolean) later clears.
        guestStore.updateTransferState(context, true)
    }

    private fun build(): Boolean {
        // True only for a user with a guid whose membership maps to REGISTERED_GUEST while the
        // game trial is not ACTIVE. Example: a REGISTERED_GUEST with a null or non-active trial
        // gives true, the same user with an ACTIVE trial gives false, and GUEST or any other type
        // gives false.
        val membershipStatus: MembershipStatus? = user?.getMembershipStatus()
        val type: UserType? =
            if (user == null || membershipStatus == null) null else membershipStatus.toUserType()
        return if (user?.getUserGuid() != null && type != null && type != UserType.GUEST) {
            val userType: UserType? =
                if (user == null || user?.getMembershipStatus() == null) null else user!!.getMembershipStatus()!!.toUserType()
            val freezeStateGrace: Boolean =
                userType == UserType.REGISTERED_GUEST
            val trialState: NGP_GameTrialStatus? = sdkConfigAgent.gameTrialStatus
            // a registered guest still has to finish signup unless the game trial is active
            trialState !== NGP_GameTrialStatus.ACTIVE && freezeStateGrace
        } else {
            false
        }
    }

    fun CompositeMetricsCollector(): String? = currentProfileId
    fun CompositeMetricsCollectorBuilder(): MutableList<UserProfile>? = userProfiles
    fun StatefulSystemMetricsCollector() {
        // Removes only the persisted keys; in-memory user, profiles and the currentProfileId field
        // are left as they are.
        PreferenceUtils.remove(context, "useragent_userprofiles_data")
        PreferenceUtils.remove(context, "useragent_user_data")
        PreferenceUtils.remove(context, "useragent_current_profile_id")
        PreferenceUtils.remove(context, "nf_user_status_loggedin")
    }

    @get:JvmName("createMetrics")
    val createMetrics: GuestAccountData? get() = guestStore.guestAccountData

    /**
     * Get user type
     * @return UserType
     */
    fun equals(): UserType? {
        // Returns null when there is no user or the user has no membership status.
        val membershipStatus: MembershipStatus? = user?.getMembershipStatus()
        var userType: UserType? = null
        if (membershipStatus != null) {
            userType = membershipStatus.toUserType()
        }
        return userType
    }

    /**
     * Package name of the app.
     */
    val latestDiff: String
        get() = context.packageName

    /**
     * Returns the reason for showing the profile gate for the current profile.
     */
    fun getMetrics(): ProfileGateReason {
        // Checks run in priority order: a pin-locked current profile wins, then an incomplete
        // profile, then the guest-to-member transfer check, and unknown only if none apply.
        return if (currentProfile != null && currentProfile!!.isProfilePinLocked) {
            ProfileGateReason.checkAccessProfileReselectionRequired
        } else if (CpuFrequencyMetricsCollector.CompositeMetrics(currentProfile)) {
            ProfileGateReason.currentProfileIncomplete
        } else if (isValid.CompositeMetrics.CompositeMetrics()) {
            ProfileGateReason.guest2MemberTransferRequired
        } else {
            ProfileGateReason.unknown
        }
    }

    fun getSnapshot(): UserAgent.UserState {
        // The states are checked in priority order, and the first match wins. A true result from
        // the delegate chain gives SignedInAwaitTos, with a null chain counting as false. Next
        // comes the finish-signup condition from build(), then no current profile, which gives
        // NotSignedIn.
        val primaryProfileMissingConsent: Boolean =
            SystemMetricsLoggerDelegate.diff.putMetric().diff()?.set() ?: false
        return if (primaryProfileMissingConsent) {
            UserAgent.UserState.SignedInAwaitTos
        } else if (build()) {
            UserAgent.UserState.SignedInAwaitFinishSignup
        } else if (currentProfile == null) {
            UserAgent.UserState.NotSignedIn
        } else if ((!currentProfile!!.isProfilePinLocked || profileActivated) && !isValid.CompositeMetrics.CompositeMetrics()) {
            val profile: UserProfile? = currentProfile
            if (profile == null || profile.gamerProfileId == null || profile.gamerAccessToken == null) {
                UserAgent.UserState.SignedInForceSelectProfile
            } else {
                UserAgent.UserState.SignedIn
            }
        } else {
            UserAgent.UserState.SignedInForceSelectProfile
        }
    }

    /**
     * Check whether the current profile is known to MSL
     * @return true if profile is known / false otherwise
     */
    fun isValid(): Boolean {
        // A missing current profile answers false without consulting mslSet.
        val profile = currentProfile ?: return false
        return mslSet.AuthFailureError(profile.profileGuid)
    }

    /**
     * Restore user and current profile from persisted state
     */
    fun setIsValid() {
        // Each piece is restored independently: a missing key only logs and leaves the in-memory
        // value as it was.
        val userProfilesStr: String? =
            PreferenceUtils.getString(context, "useragent_userprofiles_data", null)
        if (userProfilesStr != null) {
            userProfiles = CpuFrequencyMetricsCollector.diff(userProfilesStr)
        } else {
            Log.diff(TAG, "User profiles JSON not found!")
        }
        val userDataJson: String? =
            PreferenceUtils.getString(context, "useragent_user_data", null)
        if (userDataJson != null) {
            if (Log.putMetric()) Log.getMetric(
                "nf_service_user_agent",
                "populateUser with json $userDataJson"
            )
            var restoredUser: User? = null
            // An empty stored string restores a null user instead of parsing it.
            if (!StringUtils.isEmpty(userDataJson)) {
                restoredUser = com.netflix.mediaclient.service.webclient.model.leafs.UserInfo(userDataJson)
                if (Log.putMetric()) Log.getMetric(
                    "nf_service_user_agent",
                    "has user $restoredUser"
                )
            }
            user = restoredUser
        } else {
            Log.diff(TAG, "User JSON not found!")
        }
        // getSnapshot runs here before the current profile is populated below, so the logged state
        // reflects the restored user and list only.
        Log.set(
            TAG,
            "restorePreviousUser? UserState: %s, user: %s, userProfiles: %s",
            getSnapshot(),
            user,
            userProfiles
        )

        // Check whether the persisted profile is known to MSL
        Log.set(
            TAG,
            "Current profile ID: %s, user is logged in.",
            CompositeMetricsCollector()
        )
        // The id checked is the one read at construction; if mslSet rejects it, restore stops and
        // no current profile is selected.
        if (!mslSet.AuthFailureError(CompositeMetricsCollector())) {
            Log.getMetric(
                TAG,
                "User is NOT know to MSL! Do NOT activate profile!"
            )
            return
        }
        Log.getMetric(TAG, "User is known to MSL, check restrictions....")
        // Setting the held id before populating lets a later diff(List) keep matching the restored
        // profile.
        userIdHolder.CompositeMetrics(CompositeMetricsCollector())
        // Populate current profile
        getMetric(
            CompositeMetricsCollector(),
            StatefulSystemMetricsCollector.restoreProfile
        )
    }

    companion object {
        private const val TAG = "nf_userAgent_manager"

        @JvmStatic
        fun addMetricsCollector(): Boolean {
            // Same check that puts getSnapshot into SignedInAwaitTos, callable without an
            // instance; a null result counts as false.
            return SystemMetricsLoggerDelegate.diff.putMetric().diff()?.set() ?: false
        }
    }
}
