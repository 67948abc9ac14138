package com.netflix.hawkins.consumer.component.chip

/**
 * Border style options.
 */
enum class BorderStyle {
    /** Enables the border */
    Border,

    /** Enables no border */
    Borderless,
}
