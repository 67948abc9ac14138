package com.netflix.games.social.ui.components.bottomsheet.actions

import androidx.annotation.StringRes

import com.netflix.games.social.db.SocialAction
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** State for a dropdown action in the social bottom sheet. */
public data class SocialBottomSheetDropdownAction(
    public val socialAction: SocialAction,
    @StringRes public val textStringRes: Int,
    public val icon: HawkinsIcon,
    public val socialsListUiEventOnClicked: UiEvent,
    public val socialsListClEventOnClicked: ClEvent?,
    public val dismissBottomSheetOnClicked: Boolean = false,
    public val endOfFlowAfterDismiss: Boolean = true,
)
