package com.netflix.games.social.ui.models

/** A player in the social lists (the lists' name for [SocialPlayer]). */
typealias SocialUser = SocialPlayer
