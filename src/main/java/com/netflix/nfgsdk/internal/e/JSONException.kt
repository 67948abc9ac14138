package com.netflix.nfgsdk.internal.e

import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.nfgsdk.internal.Request

/**
 * The messaging handed to the game. Push tokens, push events and deep links are the messaging job
 * (PushMessagingHandler with its push requests), which is not in this build; the game itself
 * does not call them.
 */
internal class JSONException(private val netflixSdk: Request.ResourceLocationType) : NetflixMessaging {
    override fun onDeeplinkReceived(uri: String, fromAction: Boolean) = TODO("the messaging job is not in this build")

    override fun onPushToken(token: String) = TODO("the messaging job is not in this build")

    override fun onMessagingEvent(eventType: NetflixMessaging.MessagingEventType, data: String) =
        TODO("the messaging job is not in this build")
}
