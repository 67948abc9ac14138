package com.netflix.mediaclient.service.nrts.model

import com.netflix.mediaclient.service.nrts.impl.TopicParameters

/** A real-time topic the client subscribes to: its name and its parameters (such as the player). */
data class NrtsTopic(val name: String, val parameters: TopicParameters)
