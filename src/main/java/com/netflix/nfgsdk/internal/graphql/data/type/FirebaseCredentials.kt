package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input object for the Pinot playback button capabilities.
 */
data class FirebaseCredentials private constructor(
    val base: Optional<AuthType>
) {
    /**
     * The only public constructor leaves base as Optional.Absent.
     */
    constructor() : this(Optional.Absent)

    /**
     * Prints the schema input name, not this class name.
     */
    override fun toString(): String = "PinotCapabilitiesPlaybackButtonInput(base=$base)"
}
