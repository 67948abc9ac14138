package com.netflix.mediaclient.service.deviceauth

/** When MSL verifies the device: after its first messages (delayed). */
enum class VerificationMode {
    DELAYED_VERIFY,
}
