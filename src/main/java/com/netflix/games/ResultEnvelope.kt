package com.netflix.games

/** A result with the performance id of the response that carried it. */
class ResultEnvelope<T>(val result: NetflixResult<T>, val performanceId: String?)
