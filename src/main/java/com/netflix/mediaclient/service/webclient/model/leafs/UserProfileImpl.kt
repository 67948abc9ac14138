/*
 * Holds one user profile's identity, flags, languages, gaming credentials and handle rules, built
 * from a GraphQL ProfileFragment or from a JSONObject. toString writes the keys the JSON
 * constructor reads, so a profile can be stored as a string and rebuilt later. The GraphQL path
 * never sets the gaming id, access token or logging id, which arrive only through JSON. Missing
 * values become null or false, apart from fixed defaults for ucid, handle lengths and membership
 * status.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import org.json.JSONException
import org.json.JSONObject

class UserProfileImpl : UserProfile {
    companion object {
        private const val TAG = "UserProfile"
    }

    /**
     * Private backing fields are exposed read-only through the getters below, while the override
     * vars can still be changed after construction.
     */
    private var mProfileGuid: String? = null
    override var ucid: String? = null
    private var mName: String? = null
    override var fullHandle: String? = null
    private var mIsKids = false
    private var mIsPrimary = false
    private var mIsPinLocked = false
    private var mPrimaryLanguage: String? = null
    private var mAvatarUrl: String? = null
    override var handleConfiguration: HandleConfiguration? = null
    override var membershipStatus: MembershipStatus? = null
    override var gamePreferredLanguage: String? = null
    override var gameDefaultLanguage: String? = null
    override var gamerProfileId: String? = null
    override var gamerAccessToken: String? = null
    override var loggingId: String? = null


    /**
     * Copies fields from a GraphQL fragment; status stays null when the caller omits it.
     */
    constructor(profile: ProfileFragment, status: MembershipStatus? = null) {
        mProfileGuid = profile.guid
        ucid = profile.userId
        mName = profile.name
        // Absent boolean flags become false, so a fragment without isAccountOwner yields a
        // non-primary profile.
        mIsKids = profile.isKids ?: false
        mIsPinLocked = profile.isPinLocked ?: false
        mIsPrimary = profile.isAccountOwner ?: false
        mPrimaryLanguage = profile.primaryLanguage
        mAvatarUrl = profile.icon?.image?.url
        fullHandle = profile.publicIdentity?.handle?.fullHandle
        gamePreferredLanguage = profile.ngpPlayer?.preferredLanguageForGame
        gameDefaultLanguage = profile.ngpPlayer?.defaultLanguageForGame
        membershipStatus = status
        // Handle rules are kept only when min length, max length and pattern are all non-null; if
        // any is missing, handleConfiguration stays null, so a partial configuration is dropped
        // rather than filled in.
        profile.publicIdentityConfiguration?.upiConfiguration?.handleConfiguration?.upiHandleConfiguration?.let {
            if(it.handleMinLength != null && it.handleMaxLength != null && it.handlePattern != null) {
                handleConfiguration = HandleConfiguration(
                        it.handleMinLength,
                        it.handleMaxLength,
                        it.handlePattern,
                        it.isHandleRequired
                )
            }
        }

    }

    /**
     * Reads the keys toString writes; each value is checked with isNull first, so an absent key or
     * JSON null yields null or false instead of a JSONException.
     */
    constructor(jsonObject: JSONObject) {
        try {
            mProfileGuid = if (jsonObject.isNull("guid")) null else jsonObject.getString("guid")
            mName = if (jsonObject.isNull("name")) null else jsonObject.getString("name")
            mIsPrimary = if (jsonObject.isNull("isPrimary")) false else jsonObject.getBoolean("isPrimary")
            mIsPinLocked = if (jsonObject.isNull("isPinLocked")) false else jsonObject.getBoolean("isPinLocked")
            mIsKids = if (jsonObject.isNull("isKids")) false else jsonObject.getBoolean("isKids")
            val avatar = if (jsonObject.isNull("avatar")) null else jsonObject.getJSONObject("avatar")
            avatar?.let{ mAvatarUrl = if(it.isNull("url")) null else it.getString("url")}
            gamerProfileId = if (jsonObject.isNull("profileGamingId")) null else jsonObject.getString("profileGamingId")
            gamerAccessToken = if (jsonObject.isNull("gamerAccessToken")) null else jsonObject.getString("gamerAccessToken")
            loggingId = if (jsonObject.isNull("profileLoggingId")) null else jsonObject.getString("profileLoggingId")
            mPrimaryLanguage = if (jsonObject.isNull("primaryLanguage")) null else jsonObject.getString("primaryLanguage")
            fullHandle = if (jsonObject.isNull("fullHandle")) null else jsonObject.getString("fullHandle")
            // Unlike the other strings, a missing ucid is stored as the literal "BADUCID" rather
            // than null.
            ucid = if (jsonObject.isNull("ucid")) "BADUCID" else jsonObject.getString("ucid")
            val handleConfigObj = if (jsonObject.isNull("handleConfiguration")) null else jsonObject.getJSONObject("handleConfiguration")
            handleConfigObj?.let {
                // Missing lengths fall back to -1, e.g. {"handlePattern":"x"} gives minLength -1,
                // maxLength -1 and isHandleRequired false.
                val minLength = if (it.isNull("minHandleLength")) -1 else it.getInt("minHandleLength")
                val maxLength = if (it.isNull("maxHandleLength")) -1 else it.getInt("maxHandleLength")
                val pattern = if (it.isNull("handlePattern")) null else it.getString("handlePattern")
                val isHandleRequired = if (it.isNull("isHandleRequired")) false else it.getBoolean("isHandleRequired")
                handleConfiguration = HandleConfiguration(minLength, maxLength, pattern!!, isHandleRequired)
            }
            gamePreferredLanguage = if(jsonObject.isNull("gamePreferredLanguage")) null else jsonObject.getString("gamePreferredLanguage")
            gameDefaultLanguage = if(jsonObject.isNull("gameDefaultLanguage")) null else jsonObject.getString("gameDefaultLanguage")
            // A missing status is passed through UNKNOWN__'s own value, so fromValue receives a
            // string either way.
            membershipStatus = MembershipStatus.fromValue(
                    if(jsonObject.isNull("membershipStatus")) MembershipStatus.UNKNOWN__.value else jsonObject.getString("membershipStatus"))

        } catch (e: JSONException) {
            // A wrongly typed value, such as isKids "abc", stops parsing here: fields assigned
            // earlier keep their values, the rest keep defaults, and the object is still created.
            Log.error(TAG, e, "Failed to extract data")
        }

    }

    /**
     * The getter asserts the guid non-null, so reading it on a profile built without one throws.
     */
    override val profileGuid: String
        get() = mProfileGuid!!

    override val profileName: String?
        get() = mName

    override val isKidsProfile: Boolean
        get() = mIsKids

    override val isPrimaryProfile: Boolean
        get() = mIsPrimary

    override val isProfilePinLocked: Boolean
        get() = mIsPinLocked

    override val primaryLanguage: String?
        get() = mPrimaryLanguage

    override val avatarUrl: String?
        get() = mAvatarUrl

    /**
     * Optional strings go in only when StringUtils.isNotEmpty accepts them and the game languages
     * only when not blank, so they read back as null; the three booleans are always written.
     */
    override fun toString(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("guid", profileGuid)
            if(StringUtils.isNotEmpty(gamerProfileId))
                jsonObject.put("profileGamingId", gamerProfileId)
            if(StringUtils.isNotEmpty(gamerAccessToken))
                jsonObject.put("gamerAccessToken", gamerAccessToken)
            if (StringUtils.isNotEmpty(loggingId))
                jsonObject.put("profileLoggingId", loggingId)
            // org.json's put with a null value removes the key, so a null name is left out, as is
            // a null ucid below.
            jsonObject.put("name", profileName)
            jsonObject.put("isPrimary", isPrimaryProfile)
            jsonObject.put("isPinLocked", isProfilePinLocked)
            jsonObject.put("isKids", isKidsProfile)
            if (StringUtils.isNotEmpty(primaryLanguage))
                jsonObject.put("primaryLanguage", primaryLanguage)
            if(StringUtils.isNotEmpty(avatarUrl)) {
                val avatarObject = JSONObject()
                jsonObject.put("avatar", avatarObject)
                avatarObject.put("url", avatarUrl)
            }
            if (StringUtils.isNotEmpty(fullHandle))
                jsonObject.put("fullHandle", fullHandle)
            if(!gamePreferredLanguage.isNullOrBlank())
                jsonObject.put("gamePreferredLanguage", gamePreferredLanguage)
            if(!gameDefaultLanguage.isNullOrBlank())
                jsonObject.put("gameDefaultLanguage", gameDefaultLanguage)
            jsonObject.put("ucid", ucid)
            handleConfiguration?.let {
                val handleConfigJson = JSONObject().apply {
                    put("minHandleLength", it.minLength)
                    put("maxHandleLength", it.maxLength)
                    put("handlePattern", it.pattern)
                    put("isHandleRequired", it.isHandleRequired)
                }
                jsonObject.put("handleConfiguration", handleConfigJson)
            }

            // The local shadows the property; an unset status is written as UNKNOWN__'s value,
            // which the JSON constructor maps back.
            val membershipStatus = membershipStatus?.value ?: MembershipStatus.UNKNOWN__.value
            jsonObject.put("membershipStatus", membershipStatus)
        } catch (e: JSONException) {
            Log.errorFormat(TAG, e, "failed in json string")
        }

        // the access token is kept out of the log
        val loggedJson = JSONObject(jsonObject.toString())
        loggedJson.remove("gamerAccessToken")
        Log.debug(TAG, "user string=$loggedJson")
        return jsonObject.toString()
    }

}
