package com.netflix.games.social.ui.provider

import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.repo.SocialRepoFactory

/** Hands the screens the social repository of the platform's social controller. */
object SocialRepoProvider {
    fun provideSocialRepo(): SocialRepo = SocialRepoFactory.createSocialRepo()
}
