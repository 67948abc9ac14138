package com.netflix.hawkins.consumer.component.icon

/** Icon sizes, smallest first; each picks its own drawable of the icon. */
enum class HawkinsIconSize {
    Small,
    Standard,
    Large,
    Jumbo,
}
