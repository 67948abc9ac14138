/*
 * Keeps one login configuration response in memory and in preferences under "ngp_login_config",
 * allows only one request in flight, and hands results to queued callbacks. requestConfig answers
 * at once from the cache when it can, and the first such call also starts one refresh fetch.
 * Without a cached answer, it queues the callback and starts a fetch. A successful fetch stores
 * the response and then drains the queue; a failed fetch falls back to any stored response before
 * reporting an error.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import androidx.annotation.WorkerThread
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.a.AuthFailureError
import com.netflix.mediaclient.service.webclient.model.leafs.game.login.NgpLoginConfigurationResponse
import com.netflix.mediaclient.util.logDx

/**
 * Fetches the NGP login configuration, keeps it cached in memory and in preferences,
 * and hands it to the callbacks waiting for it.
 */
class ParseError(private val context: Context, private val mslAgent: com.netflix.mediaclient.service.msl.values) {
  private val lock = Object()
  private val logTag = "nf_loginConfig"
  /**
   * Cleared by the first requestConfig call that is served from the cache, so only that call
   * starts a refresh.
   */
  private var needsFetch = true
  private val callbacks = mutableListOf<UserAgent.NgpLoginConfigCallback>()
  private var cachedResponse: NgpLoginConfigurationResponse? = null
  /**
   * Non-null while a request is in flight; both callbacks clear it so a later fetchConfig can
   * start a new one.
   */
  var request: AuthFailureError? = null

  fun fetch() {
    fetchConfig()
  }

  private fun fetchConfig() {
    synchronized(lock) {
      // A request is already in flight, so concurrent callers share it and their queued callbacks
      // get its result.
      request?.let { return }
      AuthFailureError(context, object : AuthFailureError.ResponseCallback {
        override fun onSuccess(response: NgpLoginConfigurationResponse) {
          request = null
          cacheResponse(response)
          notifySuccess(response)
        }

        override fun onError(status: Status) {
          request = null
          // Waiting callbacks see an error only when neither memory nor preferences hold a
          // response.
          val currentResponse = response
          if (currentResponse == null) {
            notifyError(status)
          } else {
            com.netflix.mediaclient.b.valueOf.JSONException(logTag, "using cached response from prefs")
            notifySuccess(currentResponse)
          }
        }
      }).also {
        // Set inside the lock before the agent gets the request, so a second fetchConfig cannot
        // start a duplicate.
        request = it
        mslAgent.values(it)
      }
    }
  }

  private val response: NgpLoginConfigurationResponse?
    get() {
      cachedResponse?.let { return it }
      // On a memory miss, the stored string is parsed and kept, so preferences are read only until
      // one parse succeeds.
      val jsonData = logDx.JSONException(context, "ngp_login_config", null)
      if (jsonData != null) {
        cachedResponse = NgpLoginConfigurationResponse(jsonData)
        return cachedResponse
      }
      return null
    }

  private fun cacheResponse(response: NgpLoginConfigurationResponse) {
    cachedResponse = response
    // Persisting the raw values lets the getter rebuild the response after the process restarts.
    logDx.AuthFailureError(context, "ngp_login_config", response.values)
  }

  fun requestConfig(callback: UserAgent.NgpLoginConfigCallback) {
    val response = response
    if (response != null) {
      // Answered synchronously and never queued, so this callback is not called again when the
      // refresh below succeeds.
      callback.onLoginConfigSuccess(response)
      if (needsFetch) {
        needsFetch = false
        fetchConfig()
      }
      return
    }
    synchronized(lock) {
      callbacks.add(callback)
    }
    fetchConfig()
  }

  private fun notifySuccess(response: NgpLoginConfigurationResponse) {
    response.NetworkError.data?.countries?.size
    val callbacks = drainCallbacks()
    for (callback in callbacks) {
      callback.onLoginConfigSuccess(response)
    }
  }

  private fun notifyError(status: Status) {
    "notifyError $status"
    val callbacks = drainCallbacks()
    for (callback in callbacks) {
      callback.onLoginConfigFail(status)
    }
  }

  @WorkerThread
  private fun drainCallbacks(): List<UserAgent.NgpLoginConfigCallback> {
    val callbacks = mutableListOf<UserAgent.NgpLoginConfigCallback>()
    synchronized(lock) {
      callbacks.addAll(this.callbacks)
      this.callbacks.clear()
    }
    return callbacks
  }
}
