package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * A profile of the signed-in account, with the player identity (gamer profile ID, token and
 * logging ID) the games use.
 */
interface UserProfile {
    val profileGuid: String?
    val gamerProfileId: String?
    val gamerAccessToken: String?
    val loggingId: String?

    /** A BCP-47 language tag such as "en-US". */
    val primaryLanguage: String?
}
