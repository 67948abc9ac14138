/*
 * Reports through the session that sessionOf returns for the given player access.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.reportIsValid(
    playerAccess: PlayerAccess
) {
    playerAccess.sessionOf().report()
}
