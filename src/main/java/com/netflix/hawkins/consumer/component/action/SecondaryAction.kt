package com.netflix.hawkins.consumer.component.action

/** Data object that represents an action with a label and a click handler. */
data class SecondaryAction(
    val label: String,
    val onClick: () -> Unit,
)
