package com.netflix.mediaclient.service.deviceauth.drm

import android.content.Context
import android.media.UnsupportedSchemeException
import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.configuration.ConfigurationAgent
import com.netflix.mediaclient.service.configuration.c.ServerError

object DrmManagerFactory {
    /**
     * Sets the device's Widevine DRM up as MSL's crypto provider (configuration/c/ServerError keeps
     * it, once a process); the callback hears on the worker handler whether it got ready. Throws
     * UnsupportedSchemeException on a device without Widevine.
     */
    @Throws(UnsupportedSchemeException::class)
    fun create(context: Context, errorReporter: DrmErrorReporter, agent: ServiceAgent, workerHandler: Handler, callback: DrmManager.Callback) {
        val onHandler = object : DrmManager.Callback {
            override fun onReady() {
                workerHandler.post { callback.onReady() }
            }

            override fun onError(status: Status) {
                workerHandler.post { callback.onError(status) }
            }

            override fun onResourceReclaimed() {
                workerHandler.post { callback.onResourceReclaimed() }
            }
        }
        if (ServerError.values() != null) {
            onHandler.onReady()
            return
        }
        val configuration = agent.agentContext.getAgent(ConfigurationAgent::class.java)
        ServerError.NetworkError(context, errorReporter, configuration, agent.agentContext.appLifecycle, onHandler)
    }
}
