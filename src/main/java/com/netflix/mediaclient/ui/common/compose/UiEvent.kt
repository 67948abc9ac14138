package com.netflix.mediaclient.ui.common.compose

/** An event that a screen sends to whoever handles its user actions. */
interface UiEvent

fun interface UiEventHandler {
    fun onUiEvent(event: UiEvent)
}
