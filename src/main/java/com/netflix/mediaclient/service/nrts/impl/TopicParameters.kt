package com.netflix.mediaclient.service.nrts.impl

import org.json.JSONObject

/** The parameters of a real-time topic: a JSON object, or one string. */
sealed interface TopicParameters

class JsonTopicParameters(val json: JSONObject) : TopicParameters

class StringTopicParameters(val value: String) : TopicParameters
