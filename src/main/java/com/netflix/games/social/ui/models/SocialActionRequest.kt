package com.netflix.games.social.ui.models

import com.netflix.games.social.db.SocialAction

/** An action on another player; a report carries what the player reported. */
data class SocialActionRequest(val playerId: String, val action: SocialAction, val report: ReportDetails? = null)
