package com.netflix.games.progression.achievements

/** The achievement that the achievements results carry: the one achievement model. */
typealias Achievement = com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
