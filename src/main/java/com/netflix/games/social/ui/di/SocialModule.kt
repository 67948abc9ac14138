package com.netflix.games.social.ui.di

import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.provider.SocialRepoProvider

/** Hands the social screens their repository (the platform's social repository). */
object SocialModule {
    fun provideSocialRepo(): SocialRepo = SocialRepoProvider.provideSocialRepo()
}
