package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError

/** Why the SDK configuration is fetched again. */
enum class ConfigRefreshTrigger {
    Start,
    Login,
    ProfileChange,
    Foreground,
}

/** Where the player lands after signing in (the schema's post-login navigation). */
typealias LandingScreen = ExperimentationPlayerConfigGetError
