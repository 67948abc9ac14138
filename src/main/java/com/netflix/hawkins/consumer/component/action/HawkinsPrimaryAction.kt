package com.netflix.hawkins.consumer.component.action

/** Data object that represents an action with a label and a click handler. */
data class HawkinsPrimaryAction(
    val text: String,
    var branded: Boolean = false,
    val onClick: () -> Unit,
)
