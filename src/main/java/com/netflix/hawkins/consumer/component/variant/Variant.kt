package com.netflix.hawkins.consumer.component.variant

/** Colour variant of a component's accent, such as the links in a text. */
enum class Variant {
    Primary,
    Secondary,
}
