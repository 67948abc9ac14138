package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.Status

/** The outcome of a single-sign-on attempt. */
class CompositeMetrics(val status: Status)
