/*
 * Builds a ModerationViewModel from the message, optional user agent, analytics logger, action
 * handler and cached logo URL it holds, for ViewModelProvider to call when that model is
 * requested. The same held values go into every model it creates.
 */
package com.netflix.mediaclient.ui.moderation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

class ModerationViewModelFactory(
    private val message: ModerationMessage,
    private val userAgent: UserAgent?,
    private val moderationCL: ModerationCL,
    private val handler: ModerationActionHandler,
    private val cachedGamesLogoUrl: String?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass.isAssignableFrom(ModerationViewModel::class.java)) {
        ModerationViewModel(
            message,
            userAgent,
            moderationCL,
            handler,
            cachedGamesLogoUrl,
        ) as T
    } else {
        // A request for any other ViewModel class fails here instead of returning a model.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
