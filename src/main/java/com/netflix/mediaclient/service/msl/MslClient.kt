package com.netflix.mediaclient.service.msl

/**
 * The MSL client as the user agent's requests use it: the user that requests go out for, and the
 * context of a profile switch (the account's user, the profile to switch to and its PIN, which
 * [pinOf] gives for a locked profile).
 */
class MslClient(private val user: MSLUserCredentialRegistry, private val pinOf: (String) -> String?) {
    class RequestContext(val userId: String?, val profileId: String, val pin: String?)

    @Volatile
    private var requestContext: RequestContext? = null

    fun getUser(): MSLUserCredentialRegistry = user

    fun prepareProfileSwitch(userId: String?, profileId: String) {
        requestContext = RequestContext(userId, profileId, pinOf(profileId))
    }

    fun getRequestContext(): RequestContext = checkNotNull(requestContext) { "No profile switch prepared" }
}
