package com.netflix.mediaclient.ui.api

/** Why the profile gate (the profile picker) is shown. */
enum class ProfileGateReason {
    checkAccessProfileReselectionRequired,
    currentProfileIncomplete,
    guest2MemberTransferRequired,
    currentProfileDeletedElsewhere,
    unknown,
}
