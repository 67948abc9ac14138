/*
 * Kotlin enum for the GraphQL enum AcquisitionIcon, which maps unrecognized names to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class DeviceBatteryMetricsCollector1(
    public val `value`: String,
) {
    JOYSTICK("JOYSTICK"),
    PLAY("PLAY"),
    CREDIT_CARD("CREDIT_CARD"),
    CIRCLE_SLASH("CIRCLE_SLASH"),
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        /**
         * The schema list holds only the four real icons; UNKNOWN__ is client-only, so it is left
         * out here.
         */
        public val type: EnumType = EnumType("AcquisitionIcon",
            listOf("JOYSTICK", "PLAY", "CREDIT_CARD", "CIRCLE_SLASH"))

        public fun fromValue(`value`: String): DeviceBatteryMetricsCollector1 = values().find { it.value == value }
                ?: UNKNOWN__
    }
}
