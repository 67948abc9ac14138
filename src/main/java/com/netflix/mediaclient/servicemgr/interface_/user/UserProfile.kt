package com.netflix.mediaclient.servicemgr.interface_.user

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * A profile of the signed-in account, with the player identity (gamer profile ID, token and
 * logging ID) the games use.
 */
interface UserProfile {
    val profileGuid: String
    val profileName: String?
    val isKidsProfile: Boolean
    val isProfilePinLocked: Boolean
    val isPrimaryProfile: Boolean

    /** A BCP-47 language tag such as "en-US". */
    val primaryLanguage: String?
    val avatarUrl: String?
    var gamerProfileId: String?
    var gamerAccessToken: String?
    val loggingId: String?
    val fullHandle: String?
    var ucid: String?
    val handleConfiguration: HandleConfiguration?
    val membershipStatus: MembershipStatus?
    val gamePreferredLanguage: String?
    val gameDefaultLanguage: String?
}
