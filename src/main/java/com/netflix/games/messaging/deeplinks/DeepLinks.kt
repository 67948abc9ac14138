package com.netflix.games.messaging.deeplinks

import com.netflix.games.Callback
import java.net.URL

/** What a deep link into the game carries: the game's own payload. */
class DeepLinkConfig(val payload: ByteArray?)

/** What a deep link that a player opened carries: the payload, and the player who made it. */
class DeepLinkContext(val payload: ByteArray?, val sendingPlayer: SendingPlayer?) {
    data class SendingPlayer(val playerId: String, val handle: String?)
}

/** The game's deep links: make one, and read one that opened the game. Callbacks come on the main thread. */
interface DeepLinksApi {
    fun createDeepLink(config: DeepLinkConfig, callback: Callback<URL>)

    fun getDeepLinkContext(deepLinkUrl: String, callback: Callback<DeepLinkContext>)

    @Deprecated("Replace with createDeepLink and getDeepLinkContext.", replaceWith = ReplaceWith("getDeepLinkContext"))
    fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean)
}
