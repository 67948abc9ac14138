/*
 * Holds one user profile behind the UserProfile interface. It is filled either from a GraphQL
 * profile fragment or from a JSONObject, and toString writes it back as JSON. Both constructors
 * store into the same private fields and public properties, which the read-only getters then
 * expose. The keys toString writes match the keys the JSON constructor reads, so its output can
 * rebuild the profile. Any field toString skips comes back as null or false.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.EventSender
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError
import org.json.JSONException
import org.json.JSONObject

class NetworkError : UserProfile {
    /**
     * These interface properties are public and mutable. The fragment constructor never sets
     * gamerProfileId, gamerAccessToken or loggingId, so they stay null.
     */
    override var gamerProfileId: String? = null
    override var gamerAccessToken: String? = null
    override var loggingId: String? = null
    override var fullHandle: String? = null
    override var ucid: String? = null
    override var handleConfiguration: HandleConfiguration? = null

    /**
     * This is private backing state, exposed only through the getters below. The flags start
     * false, so any missing input reads as false.
     */
    private var guid: String? = null
    private var name: String? = null
    private var kids = false
    private var pinLocked = false
    private var primary = false
    private var language: String? = null
    private var avatar: String? = null

    constructor(profile: TimeoutError) {
        guid = profile.NetworkError()
        ucid = profile.valueOf()
        name = profile.values()
        // Nullable flags from the fragment collapse to false, so null and false can no longer be
        // told apart.
        kids = profile.JSONException() ?: false
        pinLocked = profile.`Request$ResourceLocationType`() ?: false
        primary = profile.AuthFailureError() ?: false
        language = profile.ServerError()
        avatar = profile.NoConnectionError()?.values()
        fullHandle = profile.Request()?.values()?.values()

        // The configuration is built only when the nested chain resolves and all three values are
        // non-null. For example, if it.NetworkError() is null, handleConfiguration stays null
        // rather than getting a partial object.
        profile.ParseError()?.JSONException()?.values()?.values()?.let {
            if (it.values() != null && it.NetworkError() != null && it.AuthFailureError() != null) {
                handleConfiguration = HandleConfiguration(
                    minLength = it.values()!!.toInt(),
                    maxLength = it.NetworkError()!!.toInt(),
                    pattern = it.AuthFailureError()!!,
                    isHandleRequired = it.valueOf()
                )
            }
        }
    }

    constructor (json: JSONObject?) {
        try {
            // json must not be null, because the !! throws NullPointerException, which the
            // JSONException catch does not handle. Every key is checked with isNull first, so an
            // absent key and an explicit JSON null both give null or false.
            guid = if (json!!.isNull("guid")) null else json.getString("guid")
            name = if (json.isNull("name")) null else json.getString("name")
            primary = if (json.isNull("isPrimary")) false else json.getBoolean("isPrimary")
            pinLocked = if (json.isNull("isPinLocked")) false else json.getBoolean("isPinLocked")
            kids = if (json.isNull("isKids")) false else json.getBoolean("isKids")
            val avatarJson = if (json.isNull("avatar")) null else json.getJSONObject("avatar")
            if (avatarJson != null) {
                avatar = if (avatarJson.isNull("url")) null else avatarJson.getString("url")
            }
            gamerProfileId = if (json.isNull("profileGamingId")) null else json.getString("profileGamingId")
            gamerAccessToken = if (json.isNull("gamerAccessToken")) null else json.getString("gamerAccessToken")
            loggingId = if (json.isNull("profileLoggingId")) null else json.getString("profileLoggingId")
            language = if (json.isNull("primaryLanguage")) null else json.getString("primaryLanguage")
            fullHandle = if (json.isNull("fullHandle")) null else json.getString("fullHandle")
            ucid = if (json.isNull("ucid")) null else json.getString("ucid")

            val handleJson = if (json.isNull("handleConfiguration")) null else json.getJSONObject("handleConfiguration")
            if (handleJson != null) {
                // Missing lengths become -1 and a missing isHandleRequired becomes false.
                // handlePattern must be present, because the !! on pattern throws
                // NullPointerException without it.
                val minLength = if (handleJson.isNull("minHandleLength")) -1 else handleJson.getInt("minHandleLength")
                val maxLength = if (handleJson.isNull("maxHandleLength")) -1 else handleJson.getInt("maxHandleLength")
                val pattern = if (handleJson.isNull("handlePattern")) null else handleJson.getString("handlePattern")
                val isHandleRequired = if (handleJson.isNull("isHandleRequired")) false else handleJson.getBoolean("isHandleRequired")
                handleConfiguration = HandleConfiguration(minLength, maxLength, pattern!!, isHandleRequired)
            }
        } catch (e: JSONException) {
            // fields read before the malformed entry keep their values
        }
    }

    /**
     * Both this getter and profileName assume their value was set. If the guid or name was null or
     * unreadable, they throw NullPointerException, and toString throws too.
     */
    override val profileGuid: String get() = guid!!

    override val profileName: String get() = name!!

    override val isKidsProfile: Boolean get() = kids

    override val isProfilePinLocked: Boolean get() = pinLocked

    override val isPrimaryProfile: Boolean get() = primary

    override val primaryLanguage: String? get() = language

    override val avatarUrl: String? get() = avatar

    override fun toString(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("guid", profileGuid)
            // Optional strings are written only when EventSender.AuthFailureError accepts them.
            // Skipped keys are absent and read back as null.
            if (EventSender.AuthFailureError(gamerProfileId)) {
                jsonObject.put("profileGamingId", gamerProfileId)
            }
            if (EventSender.AuthFailureError(loggingId)) {
                jsonObject.put("profileLoggingId", loggingId)
            }
            if (EventSender.AuthFailureError(gamerAccessToken)) {
                jsonObject.put("gamerAccessToken", gamerAccessToken)
            }
            jsonObject.put("name", profileName)
            jsonObject.put("isPrimary", isPrimaryProfile)
            jsonObject.put("isPinLocked", isProfilePinLocked)
            jsonObject.put("isKids", isKidsProfile)
            if (EventSender.AuthFailureError(primaryLanguage)) {
                jsonObject.put("primaryLanguage", primaryLanguage)
            }
            // avatarJson is attached before its url is put. org.json holds the nested object by
            // reference, so the url still appears.
            if (EventSender.AuthFailureError(avatarUrl)) {
                val avatarJson = JSONObject()
                jsonObject.put("avatar", avatarJson)
                avatarJson.put("url", avatarUrl)
            }
            if (EventSender.AuthFailureError(fullHandle)) {
                jsonObject.put("fullHandle", fullHandle)
            }
            // ucid uses a plain null check instead of EventSender.AuthFailureError.
            if (ucid != null) {
                jsonObject.put("ucid", ucid)
            }
            // The nested keys mirror those the JSON constructor reads, and values are written as
            // stored, including -1 lengths.
            handleConfiguration?.let {
                val handleJson = JSONObject()
                handleJson.put("minHandleLength", it.minLength)
                handleJson.put("maxHandleLength", it.maxLength)
                handleJson.put("handlePattern", it.pattern)
                handleJson.put("isHandleRequired", it.isHandleRequired)
                jsonObject.put("handleConfiguration", handleJson)
            }

        } catch (e: JSONException) {
            // the entries written so far are still returned
        }
        return jsonObject.toString()
    }
}
