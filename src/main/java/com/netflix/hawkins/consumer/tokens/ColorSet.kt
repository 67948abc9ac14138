package com.netflix.hawkins.consumer.tokens

/**
 * Different types of color set for a theme
 */
enum class ColorSet {

    /**
     * Dark-themed set
     */
    Dark,

    /**
     * Light themed set
     */
    Light,
}
