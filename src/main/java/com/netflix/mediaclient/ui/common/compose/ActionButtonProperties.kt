package com.netflix.mediaclient.ui.common.compose

/** How an [ActionButton] shows its loading and success states: hidden, or without its text. */
data class ActionButtonProperties(
    val invisibleWhenShowingLoading: Boolean = false,
    val invisibleWhenShowingSuccess: Boolean = false,
    val hideTextWhenShowingLoading: Boolean = false,
    val hideTextWhenShowingSuccess: Boolean = false,
)
