package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import org.json.JSONException
import org.json.JSONObject

/**
 * Manages guest account data.
 *
 * This class is responsible for storing and retrieving guest account data from the application's preferences.
 */
class GuestAccountDataManager {

    companion object {
        @Volatile
        private var instance: GuestAccountDataManager? = null
        fun getInstance(): GuestAccountDataManager {
            // The second null check inside the lock stops two racing threads from each creating an
            // instance; @Volatile makes the assigned instance visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: GuestAccountDataManager().also { instance = it }
            }
        }
    }

    // Guest account data structure
    var guestAccountData: GuestAccountData? = null
        private set

    private val tag = "nf_GuestAccountDataManager"
    /**
     * All fields are stored together as one JSON string under this single preference key.
     */
    private val prefsKey = "useragent_guest_account_data"

    // Keys for JSON serialization
    private val playerIdKey = "playerId"
    private val profileNameKey = "profileName"
    private val avatarUrlKey = "avatarUrl"
    private val fullHandleKey = "fullHandle"
    private val authCodeKey = "authCode"
    private val profileGuidKey = "profileGuid"
    private val userChoseGuestKey = "userChoseGuestProgress"
    private val isInTransferProcessKey = "isInTransferProcess"
    private val userChoseGuestDefault = true
    private val transferDefault = false


    /**
     * Stores guest account data in memory and in the application's preferences.
     *
     * @param context The application context.
     * @param guestData The guest account data to store.
     * @return true if the data was stored, false if it could not be serialized.
     */
    private fun store(context: Context, guestData: GuestAccountData): Boolean {
        // Memory is updated before serializing, so guestAccountData holds guestData even when
        // false is returned and the preference still has the earlier value.
        return try {
            // Store the guest account data in memory
            this.guestAccountData = guestData

            // Create JSON object to store the data
            val jsonObject = JSONObject().apply {
                // putOpt skips null values, so null fields are left out of the JSON; load reads a
                // missing key back as "", so a null authCode comes back as an empty string.
                putOpt(playerIdKey, guestData.playerId)
                putOpt(profileNameKey, guestData.profileName)
                putOpt(avatarUrlKey, guestData.avatarUrl)
                putOpt(fullHandleKey, guestData.fullHandle)
                putOpt(authCodeKey, guestData.authCode)
                putOpt(profileGuidKey, guestData.profileGuid)
                // Booleans are always written, so load only falls back to its defaults for entries
                // that never had these keys.
                put(userChoseGuestKey, guestData.userChoseGuest)
                put(isInTransferProcessKey, guestData.isInTransferProcess)
            }

            // Store the JSON object in the application's preferences
            PreferenceUtils.putString(
                context,
                prefsKey,
                jsonObject.toString()
            )

            Log.debug(tag, "Guest account data stored successfully $guestAccountData")
            true
        } catch (e: JSONException) {
            Log.error(tag, "Failed to store guest account data", e)
            false
        }
    }

    /**
     * Updates the transfer process state of the guest account.
     *
     * @param context The application context.
     * @param isInTransferProcess The new transfer process state.
     */
    public fun updateTransferState(context: Context, isInTransferProcess: Boolean) {
        // Only changes existing data; with nothing loaded or created this does nothing and stores
        // nothing.
        guestAccountData?.let {
            store(context, it.copy(isInTransferProcess = isInTransferProcess))
            Log.debug(tag, "Updated guest account data with guest2member transfer process state: $isInTransferProcess")
        } ?: Log.debug(tag, "No guest account data to update guest2member transfer process state")
    }

    /**
     * Loads the guest account data from the application's preferences.
     *
     * @param context The application context.
     * @return The loaded GuestAccountData object, or null if it cannot be loaded.
     */
    private fun load(context: Context): GuestAccountData? {
        val prefs = PreferenceUtils.getString(
            context,
            prefsKey,
            null
        )

        // A missing preference (null default) and an empty string both mean no stored guest.
        if (StringUtils.isEmpty(prefs)) {
            Log.debug(tag, "No guest account data found in preferences")
            return null
        }

        return try {
            // Malformed text throws JSONException, handled below by returning null; the stored
            // preference is left in place.
            val jsonObject = JSONObject(prefs)  // Parse the retrieved data into a JSONObject

            // This block extracts the guest account data fields from the JSONObject
            // and falls back to default values where necessary.
            // It then constructs a GuestAccountData object and stores it in memory.

            val playerId = jsonObject.optString(playerIdKey)  // Extract player ID

            // Fall back to the default guest name when the profile name is empty
            val profileName = jsonObject.optString(profileNameKey).takeIf { it.isNotEmpty() } ?: context.getString(R.string.guest_mode_guest_name) // Get profile name or use default

            val avatarUrl = jsonObject.optString(avatarUrlKey)  // Extract avatar URL
            val fullHandle = jsonObject.optString(fullHandleKey)  // Extract full handle
            val authCode = jsonObject.optString(authCodeKey)  // Extract authorization code
            val profileGuid = jsonObject.optString(profileGuidKey)  // Extract profile GUID
            // Entries without these keys read as userChoseGuest = true and isInTransferProcess =
            // false.
            val userChoseGuest = jsonObject.optBoolean(userChoseGuestKey, userChoseGuestDefault)  // Extract user choice with default
            val isInTransferProcess = jsonObject.optBoolean(isInTransferProcessKey, transferDefault)  // Extract transfer state with default

            // Validate player ID
            if (StringUtils.isEmpty(playerId)) {
                Log.debug(tag, "Player ID is missing in guest account data")
                return null
            }

            val guestData = GuestAccountData(
                playerId, profileName, avatarUrl, fullHandle, authCode, profileGuid, userChoseGuest, isInTransferProcess
            )
            // load caches the result itself; initialize assigns the same value again.
            this.guestAccountData = guestData  // Store the parsed data

            // Log successful loading
            Log.debug(tag, "Loaded guest account data from preferences: $guestData")

            guestAccountData
        } catch (e: JSONException) {
            Log.error(tag, "Failed to parse guest account data from preferences", e)
            null
        }
    }

    /**
     * Initializes the guest account data manager.
     *
     * Loads the guest account data from preferences into memory.
     *
     * @param context The application context.
     */
    fun initialize(context: Context) {
        val guestData = load(context)
        if (guestData != null) {
            Log.debug(tag, "Initialized guest account data from preferences: $guestData")
        } else {
            Log.debug(tag, "No guest account data to initialize")
        }
        // Also clears anything held in memory when nothing valid was loaded, so memory matches
        // preferences.
        guestAccountData = guestData
    }

    /**
     * Updates the handle of the guest account data.
     *
     * @param context The application context.
     * @param handle The new handle to set.
     */
    public fun updateHandle(context: Context, handle: String) {
        guestAccountData?.let {
            store(context, it.copy(fullHandle = handle))
            Log.debug(
                tag,
                "Updated guest account data with new handle"
            )
        } ?: Log.debug(tag, "No guest account data to update with handle")
    }

    /**
     * Updates the authorization code of the guest account data.
     *
     * @param context The application context.
     * @param authCode The new authorization code to set.
     */
    public fun updateAuthCode(context: Context, authCode: String) {
        guestAccountData?.let {
            store(context, it.copy(authCode = authCode))
            Log.debug(tag, "Updated guest account data with new authorization code")
        } ?: Log.debug(tag, "No guest account data to update with authorization code")
    }

    /**
     * Creates a new GuestAccountData object with the provided profile data and stores it.
     *
     * @param context The application context.
     * @param userProfile The user profile data to use.
     */
    public fun create(
        context: Context,
        userProfile: UserProfile
    ) {
        // Copy existing guest data or create a new one
        val newGuestData = guestAccountData?.copy(
            playerId = userProfile.ucid,
            profileName = userProfile.profileName,
            avatarUrl = userProfile.avatarUrl,
            fullHandle = userProfile.fullHandle,
            profileGuid = userProfile.profileGuid
        ) ?: GuestAccountData(
            playerId = userProfile.ucid,
            profileName = userProfile.profileName,
            avatarUrl = userProfile.avatarUrl,
            fullHandle = userProfile.fullHandle,
            authCode = null,
            profileGuid = userProfile.profileGuid,
            userChoseGuest = userChoseGuestDefault,
            isInTransferProcess = false
        )

        // Store updated guest account data
        store(context, newGuestData)
        // When data already existed, its authCode, user choice and transfer state were kept; only
        // the profile fields were replaced.
        Log.debug(tag, "created guest account data with profile data")
    }

    /**
     * Updates the guest account data with a new user choice.
     *
     * This method is to save the user choice for guest mode.
     *
     * @param context The application context.
     * @param userChoseGuest The new user choice to set.
     */
    public fun updateUserChoice(context: Context, userChoseGuest: Boolean) {
        guestAccountData?.let {
            store(context, it.copy(userChoseGuest = userChoseGuest))
            Log.debug(
                tag,
                "Updated guest account data with user choice"
            )
        } ?: Log.debug(tag, "No guest account data to update with user choice")
    }

    /**
     * Clears the guest account data from memory and from preferences.
     */
    fun clear(context: Context) {
        guestAccountData = null
        // Removing the key means the next initialize finds nothing and leaves guestAccountData
        // null.
        PreferenceUtils.remove(context, prefsKey)
        Log.debug(tag, "Guest account data cleared from preferences")
    }

    /**
     * Reads memory only, never preferences, so this is false until initialize or create has run.
     */
    public fun hasData(): Boolean = guestAccountData?.playerId != null
}
