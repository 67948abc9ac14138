package com.netflix.games.player.access

import com.netflix.mediaclient.service.InitializationAgentResult
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

/** What a check of the player's access found. */
data class PlayerAccessResult(val status: PlayerAccessStatus)

/** The results of the access checks as they come (the last one first). */
class PlayerAccessMonitor(private val service: () -> AccessService?) {
    val accessResults: Flow<PlayerAccessResult>
        get() = service()?.checkAccessResultFlow()?.map { PlayerAccessResult(PlayerAccessStatus.valueOf(it.state.name)) } ?: emptyFlow()
}

/** The player-access API that the games parts use, over the SDK's access service. */
class AccessApiImpl {
    private val service: AccessService?
        get() = (InitializationAgentResult.getClientContext() as? GameAppContext)?.accessService

    val playerAccessMonitor = PlayerAccessMonitor { service }

    suspend fun checkPlayerAccess(): CheckAccessResult? = service?.checkPlayerAccess()

    /** Forgets the last check's result, so that the next asks the server again. */
    suspend fun resetLastPlayerAccess() {
        service?.reset()
    }
}
