package com.netflix.games.social.ui.settings

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.viewmodel.BaseSocialViewModel

/**
 * The settings screens' view model base: a social view model whose connectivity check is a
 * refresh of its setting from the server.
 */
abstract class BaseViewModel(view: AppView) : BaseSocialViewModel(view) {
    /** Reads the setting from the server; true when that worked. */
    abstract suspend fun refresh(): Boolean

    override suspend fun checkConnectivity(): Boolean = refresh()

    fun showError(error: ShowError) = setError(error)
}
