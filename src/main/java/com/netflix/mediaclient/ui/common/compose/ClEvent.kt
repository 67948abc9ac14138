package com.netflix.mediaclient.ui.common.compose

/** An event that a screen reports to client logging (a view shown, an action tapped). */
interface ClEvent

fun interface ClEventHandler {
    fun onClEvent(event: ClEvent)
}

/** Drops every client-logging event (previews, screens that log nothing). */
object EmptyClEventHandler : ClEventHandler {
    override fun onClEvent(event: ClEvent) = Unit
}

/** Drops every UI event. */
object EmptyUiEventHandler : UiEventHandler {
    override fun onUiEvent(event: UiEvent) = Unit
}
