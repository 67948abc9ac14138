package com.netflix.mediaclient.ui.auth.accounttransfer.model

/** Whether the guest's progress goes to the member's profile by the player's choice, or is merged into it. */
enum class TransferType {
    GUEST_TO_MEMBER,
    MERGE,
}

data class GuestData(
    val guestPlayerId: String?,
    val guestProfileName: String?,
    val guestAvatarUrl: String?,
)

data class MemberData(
    val memberProfileName: String?,
    val memberProfileAvatarUrl: String?,
    val memberProfileHasProgress: Boolean,
)

/** What the transfer screen shows: the guest, the member's profile and the kind of transfer. */
data class TransferInfoData(
    val guestData: GuestData,
    val memberData: MemberData,
    val transferType: TransferType,
)

/** The merge: its request sent ([isClicked]) and done ([isMerged]). */
data class MergeState(
    val isClicked: Boolean = false,
    val isMerged: Boolean = false,
) {
    val isInProgress: Boolean get() = isClicked && !isMerged
    val isConfirmed: Boolean get() = isMerged
}

/** The confirmation of the player's choice: whose progress is kept, and the transfer's request sent and done. */
data class ConfirmationDialogState(
    val guestPlayerId: String?,
    val guestProfileName: String?,
    val memberProfileName: String?,
    val memberProfileHasProgress: Boolean,
    val userChoseKeepGuest: Boolean,
    val isConfirmClicked: Boolean,
    val isConfirmFinished: Boolean,
) {
    val isInProgress: Boolean get() = isConfirmClicked
    val isConfirmed: Boolean get() = isConfirmFinished
}
