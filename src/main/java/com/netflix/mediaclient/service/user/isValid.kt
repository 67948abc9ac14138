package com.netflix.mediaclient.service.user

// Correlation id shared by the events of the guest transfer in progress
internal var guestTransferCorrelationId: String? = null

/** Whether the guest's progress is being moved to a member's profile, which the profile gate then completes. */
class isValid {
    companion object CompositeMetrics {
        fun CompositeMetrics(): Boolean =
            GuestAccountDataManager.getInstance().guestAccountData?.isInTransferProcess == true
    }
}
