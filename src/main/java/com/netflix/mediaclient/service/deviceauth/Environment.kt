package com.netflix.mediaclient.service.deviceauth

/** The backend environment a build talks to. */
enum class Environment {
    INT,
    TEST,
    STAGING,
    PROD,
}
