package com.netflix.mediaclient.service.user

// Correlation id shared by the events of the guest transfer in progress
internal var guestTransferCorrelationId: String? = null
