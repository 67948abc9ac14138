package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.list.OptionRow
import com.netflix.games.social.ui.components.header.BackNavigationTopBar
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.settings.SelectionCardData
import com.netflix.games.social.ui.settings.model.SettingsClEvent
import com.netflix.games.social.ui.settings.model.SettingsUiEvent
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModel
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

private val cards = mapOf(
    OnlineVisibilitySetting.ONLY_FRIENDS to SelectionCardData(
        R.string.social_online_visibility_friends, R.string.social_online_visibility_friends_description, HawkinsIcon.Friends,
    ),
    OnlineVisibilitySetting.ONLY_YOU to SelectionCardData(
        R.string.social_online_visibility_only_you, R.string.social_online_visibility_only_you_description, HawkinsIcon.Lock,
    ),
)

/**
 * Who sees that the player is online: friends or only the player. The setting is read from the
 * server once the screen is online; choosing the other one saves it (an error keeps the old one).
 */
@Composable
fun OnlineVisibilityScreen(viewModel: OnlineVisibilityViewModel) {
    val visibility by viewModel.visibility.collectAsStateWithLifecycle()
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    val online by viewModel.online.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize()) {
        BackNavigationTopBar(stringResource(R.string.social_online_visibility_title), viewModel.uiEventHandler)
        if (!online) {
            OfflineHintFullScreen(onRetryClick = { viewModel.uiEventHandler.onUiEvent(BaseUiEvent.RetryConnectivity) })
            return@Column
        }
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                HawkinsText(stringResource(R.string.social_online_visibility_description), color = Token.Color.TextSecondary, style = Token.Typography.Body)
                for ((setting, card) in cards) {
                    SelectionCard(card, "online_visibility_${setting.name}", selected = visibility == setting, enabled = !loading) {
                        if (visibility != setting) {
                            viewModel.clEventHandler.onClEvent(SettingsClEvent.Changed("onlineVisibility", setting))
                            viewModel.uiEventHandler.onUiEvent(SettingsUiEvent.SettingSelected(setting))
                        }
                    }
                }
            }
            if (loading) LoadingScreen()
        }
    }
    if (error.isVisible) {
        ErrorDialog({ viewModel.uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.uiEventOnClose)) }, messageResId = error.messageResId)
    }
}

@Composable
private fun SelectionCard(card: SelectionCardData, tag: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        OptionRow(
            text = stringResource(card.textRes),
            modifier = Modifier.semantics { this.selected = selected }.withTestTag(tag),
            onClick = { if (enabled) onClick() },
            error = selected,
        ) {
            Icon(card.hawkinsIcon, contentDescription = null)
        }
        HawkinsText(stringResource(card.desc), color = Token.Color.TextSecondary, style = Token.Typography.Caption)
    }
}
