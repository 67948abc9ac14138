/*
 * Holds account data built from an owner guid and a list of profile fragments. The secondary
 * constructor converts the fragments into UserProfile objects, then picks the first primary
 * profile and stores its guid and name as a summary, so values must run only after userProfiles is
 * set. The companion function chooses which result object to build for a request. It builds the
 * nonMember result when EventSender.NetworkError returns true for the NGP token, and otherwise
 * knownToMsl or notKnownToMsl, depending on a check against the msl.values service.
 */
package com.netflix.mediaclient.service.user.c

import com.netflix.mediaclient.service.user.logEx
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.EventSender

/**
 * Class for carrying account data: the owner guid, the user profiles and
 * a summary of the primary profile.
 */
class JSONException() {
    /**
     * Only the secondary constructor sets this lateinit field, so on an instance made with the
     * no-arg constructor, AuthFailureError and toString throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var ownerGuid: String
    private var userProfiles: List<UserProfile>? = null
    private var profileSummary: com.netflix.mediaclient.service.webclient.model.leafs.JSONException? = null
    private lateinit var profiles: List<com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError.AuthFailureError>

    constructor(
        ownerGuid: String,
        profiles: List<com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError.AuthFailureError>
    ) : this() {
        this.ownerGuid = ownerGuid
        this.profiles = profiles
        userProfiles = com.netflix.mediaclient.service.webclient.model.leafs.game.JSONException.AuthFailureError(profiles, ownerGuid)
        val primaryProfile = values()
        if (primaryProfile != null) {
            // The summary holds only the primary profile's guid and name, and it stays null when
            // no profile is flagged primary.
            profileSummary = com.netflix.mediaclient.service.webclient.model.leafs.JSONException(primaryProfile.profileGuid, primaryProfile.profileName)
        } else {
            profileSummary = null
        }
    }

    fun AuthFailureError(): String = ownerGuid

    fun valueOf(): List<UserProfile>? = userProfiles

    fun JSONException(): com.netflix.mediaclient.service.webclient.model.leafs.JSONException? = profileSummary

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AccountData{")
        sb.append("ownerGuid='").append(ownerGuid).append('\'')
        sb.append(", user=").append(profileSummary)
        sb.append(", userProfiles=[\n")
        // Expects userProfiles to be set, as the secondary constructor does, since the !! throws
        // on null.
        for (userProfile in userProfiles!!) {
            sb.append("$userProfile,\n")
        }
        sb.append("]")
        sb.append('}')
        return sb.toString()
    }

    // Returns the primary profile, if there is one
    fun values(): UserProfile? {
        // Returns the first profile flagged primary, in list order. A null list, an empty list, or
        // a list with no primary profile gives null.
        if (userProfiles != null && userProfiles!!.isNotEmpty()) {
            for (userProfile in userProfiles!!) {
                if (userProfile.isPrimaryProfile) {
                    return userProfile
                }
            }
        }
        return null
    }


    companion object {
        // Picks the result for a non member, a user known to MSL or a user not known to MSL
        @JvmStatic
        fun AuthFailureError(
            serviceManager: com.netflix.mediaclient.service.valueOf,
            request: logEx
        ): com.netflix.mediaclient.service.user.c.values {
            val ngpToken = request.Request()
            if ((!EventSender.NetworkError(ngpToken))) {
                // A token known to the msl.values service leads to the knownToMsl result, which
                // needs only the service manager. An unknown token is passed on to build the
                // notKnownToMsl result.
                return if (!serviceManager.AuthFailureError(com.netflix.mediaclient.service.msl.values::class.java).AuthFailureError(ngpToken)) {
                    com.netflix.mediaclient.service.NoConnectionError.valueOf("notKnownToMsl")
                    com.netflix.mediaclient.service.user.c.valueOf(serviceManager, ngpToken)
                } else {
                    com.netflix.mediaclient.service.NoConnectionError.valueOf("knownToMsl")
                    com.netflix.mediaclient.service.user.c.`Request$ResourceLocationType`(serviceManager)
                }
            } else {
                com.netflix.mediaclient.service.NoConnectionError.valueOf("nonMember")
                return com.netflix.mediaclient.service.user.c.NoConnectionError(serviceManager)
            }
        }
    }
}
