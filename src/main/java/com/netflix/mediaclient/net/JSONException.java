package com.netflix.mediaclient.net;

/**
 * The tags of the requests, by what they are for.
 */
public enum JSONException {
    CONFIG,
    LOG_CLV2,
    REVOKE_PUSH,
    REGISTER_PUSH,
    LOGOUT,
    REFRESH_ACCOUNT,
    PROFILE_SWITCH,
    SESSION,
    BROWSE
}
