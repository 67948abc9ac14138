package com.netflix.hawkins.consumer.component.border

/** Color variant of [ChipBorder]. */
enum class Variant {
    /**
     * Brand picks the brand border color token, and Standard picks the standard one.
     */
    Brand,
    Standard,
}
