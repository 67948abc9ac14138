package com.netflix.mediaclient.service.nrts.impl.protocol

/** One topic of the server's subscription response: the topic's name and its subscription ID (null: refused). */
data class SubscriptionPayload(val name: String, val id: String?)
