/*
 * Names the two sizes an input can take, Standard and Small.
 */
package com.netflix.hawkins.consumer.component.input

enum class InputSize {
    Standard,
    Small
}
