package com.netflix.games.social.config

import com.netflix.games.social.metrics.MetricsSink
import com.netflix.games.social.metrics.MetricsSinkImpl

/** Where the web-view screen's view model reports the errors that it raises itself. */
interface SocialWebConfig {
    fun reportError(code: Int)
}

/** Reports them where the social web view reports its own (its metrics sink). */
class DefaultSocialWebConfig(private val sink: MetricsSink = MetricsSinkImpl()) : SocialWebConfig {
    override fun reportError(code: Int) = sink.report(code, "social view")
}
