package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * A profile of the signed-in account, with the player identity (gamer profile ID, token and
 * logging ID) the games use.
 */
public interface UserProfile {
    String getProfileGuid();

    String getGamerProfileId();

    String getGamerAccessToken();

    String getLoggingId();

    /** A BCP-47 language tag such as "en-US". */
    String getPrimaryLanguage();
}
