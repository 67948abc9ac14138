/*
 * Builds OkHttp websockets to the device-auth websocket URL, adding origin, ESN and auth-mode
 * headers to each upgrade request. Each call creates a new client whose cookie jar sends a
 * visitor-id cookie when one exists and ignores cookies returned by the server. A backoff policy
 * is also exposed, built once from fixed constants, for callers that schedule reconnects.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.TrafficStats
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.DeviceAuthUrls
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.net.BackoffPolicy
import com.netflix.mediaclient.util.net.ExponentialBackoff
import com.netflix.mediaclient.util.net.VisitorIdProvider
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketFactory(private val context: Context,
  private val esn: String,
  private val userAgent: UserAgent) {
  private val originHeader = "Origin"
  private val logTag = "nf_websocket_conn"
  private val esnHeader = "x-netflix-esn"
  private val authModeHeader = "x-netflix-ws-auth-mode"
  private val authModeValue = "delayedAuth"
  private val originValue = "push.streaming.example"
  private val backoffBaseMs = 1000
  private val backoffJitter = 0.5
  private val backoffMultiplier = 2.0
  private val backoffMaxMs = 60000
  private val backoffTimeoutMs = 900000
  /**
   * The constants are passed by position, so their order must match the ExponentialBackoff
   * constructor's parameters.
   */
  val backoffPolicy: BackoffPolicy = ExponentialBackoff(
    backoffBaseMs,
    backoffJitter,
    backoffMultiplier,
    backoffMaxMs,
    backoffTimeoutMs)

  class UserAgentCookieJar(private val userAgent: UserAgent) : CookieJar {
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
      // createCookie returns null for a null or empty visitor id, and the request then goes out
      // with no cookies at all.
      val esnCookie = createCookie("nfvdid", VisitorIdProvider.getVisitorId())
      val cookies: MutableList<Cookie> = mutableListOf()
      if (esnCookie != null) {
        cookies.add(esnCookie)
      }

      return cookies
    }

    // Cookies from responses are discarded, so nothing the server sets carries over to later
    // requests.
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {}

    private fun createCookie(name: String, value: String?): Cookie? {
      if (value == null || value.isEmpty()) {
        return null
      }

      val cookieBuilder = Cookie.Builder()
      return cookieBuilder.domain("streaming.example").path("/").name(name).value(value).httpOnly().secure().build()
    }
  }

  fun newWebSocket(listener: WebSocketListener): WebSocket {
    val client = OkHttpClient()
      .newBuilder()
      .cookieJar(UserAgentCookieJar(userAgent))
      .build()

    // If no websocket URL is available, the url!! below throws a NullPointerException before any
    // connection is attempted.
    val url = DeviceAuthUrls.getWebSocketUrl(context)
    Log.debug(logTag, "Creating websocket - connecting to WS host $url")
    val request = Request
      .Builder()
      .url(url!!)
      .addHeader(originHeader, originValue)
      .addHeader(esnHeader, esn)
      .addHeader(authModeHeader, authModeValue)
      .build()
    // Tags socket traffic opened from this thread with 0 for network usage accounting before the
    // connection starts.
    TrafficStats.setThreadStatsTag(0)
    return client.newWebSocket(request, listener)
  }
}
