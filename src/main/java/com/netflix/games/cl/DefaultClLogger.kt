package com.netflix.games.cl

/** The client logger that the games parts use when they are given none: the SDK's client logging. */
class DefaultClLogger : ClLogger()
