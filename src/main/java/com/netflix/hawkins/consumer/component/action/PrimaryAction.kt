package com.netflix.hawkins.consumer.component.action

/** Data object that represents an action with a label and a click handler. */
data class PrimaryAction(
    val label: String,
    var branded: Boolean = false,
    val onClick: () -> Unit,
)
