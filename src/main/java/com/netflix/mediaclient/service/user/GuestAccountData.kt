package com.netflix.mediaclient.service.user

/** A guest player's account, kept on the device until it is transferred to a member account. */
data class GuestAccountData(
    val playerId: String?,
    val profileName: String?,
    val avatarUrl: String?,
    val fullHandle: String?,
    val authCode: String?,
    val profileGuid: String?,
    val userChoseGuest: Boolean,
    val isInTransferProcess: Boolean,
)
