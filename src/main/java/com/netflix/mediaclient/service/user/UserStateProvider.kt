package com.netflix.mediaclient.service.user

/** Tells the configuration requests the player's state. */
fun interface UserStateProvider {
    fun getUserState(): UserAgent.UserState

    companion object {
        /** Whether the sign-up's configuration is always fetched anew (never here). */
        @JvmStatic
        fun isCacheDisabled(): Boolean = false
    }
}

/** Whether the account's primary profile has accepted the terms (not known counts as accepted). */
class TosAcceptance private constructor() {
    companion object {
        fun isAccepted(): Boolean = !UserManager.addMetricsCollector()
    }
}
