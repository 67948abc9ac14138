package com.netflix.mediaclient.service.nrts.impl.messages

import com.netflix.mediaclient.service.nrts.impl.client.NrtsConnection
import com.netflix.mediaclient.service.nrts.impl.logging.NrtsLogListener
import java.util.concurrent.ConcurrentHashMap

/** The commands that a topic's message runs on the connection, found by the topic. */
class CommandHandlers(
    val connection: NrtsConnection,
    val errorLogger: NrtsLogListener,
) {
    /** A named action run for a topic. */
    class Command(val name: String, val execute: () -> Unit)

    private val commands = ConcurrentHashMap<String, Command>()

    fun register(subscriptionTopic: String, command: Command) {
        commands[subscriptionTopic] = command
    }

    fun find(subscriptionTopic: String): Command? = commands[subscriptionTopic]
}
