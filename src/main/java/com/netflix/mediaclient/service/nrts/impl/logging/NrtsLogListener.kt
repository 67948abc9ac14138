package com.netflix.mediaclient.service.nrts.impl.logging

import com.netflix.mediaclient.service.nrts.model.NrtsEvent

/**
 * Every callback has an empty default body, so an implementer overrides only the ones it needs.
 */
interface NrtsLogListener {
    /**
     * Called with an NRTS event.
     */
    fun onEvent(event: NrtsEvent) {}

    /**
     * Called when a received event is missing some of its messages.
     */
    fun onMissingMessages(messageId: String) {}

    /**
     * Called when parsing a received message fails.
     */
    fun onParseError(messageIdOrMessageFragment: String, throwable: Throwable) {}
}
