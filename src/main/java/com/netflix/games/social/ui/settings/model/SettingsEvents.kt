package com.netflix.games.social.ui.settings.model

import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on a settings screen. */
sealed interface SettingsUiEvent : UiEvent {
    data class SettingSelected(val setting: OnlineVisibilitySetting) : SettingsUiEvent
}

/** What a settings screen reports to client logging. */
sealed interface SettingsClEvent : ClEvent {
    /** The player changed a setting ([action] names it) to [data]. */
    data class Changed(val action: String, val data: OnlineVisibilitySetting) : SettingsClEvent
}
