package com.netflix.games.social.ui.repository

import com.netflix.games.social.ui.di.SocialModule
import com.netflix.nfgsdk.internal.result.ResultStatus

/** The social web view's access to the social repository. */
object RepoProvider {
    /** An auto-login token for the social page, or why there is none. */
    data class AutoLoginToken(val status: ResultStatus, val token: String?)

    class Repo {
        suspend fun getAutoLoginToken(): AutoLoginToken {
            val response = SocialModule.provideSocialRepo().createWebViewAutoLoginToken()
            return if (response.token != null) AutoLoginToken(ResultStatus.Ok, response.token) else AutoLoginToken(ResultStatus.Error, null)
        }
    }

    fun repo(): Repo = Repo()
}
