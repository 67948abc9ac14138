package com.netflix.games.social.ui.components.bottomsheet.actions

import androidx.annotation.StringRes

import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.events.socialslist.SocialsListClEvent
import com.netflix.games.social.ui.events.socialslist.SocialsListUiEvent
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** State for a dropdown action in the social bottom sheet. */
public data class SocialBottomSheetDropdownAction(
    public val socialAction: SocialAction,
    @StringRes public val textStringRes: Int,
    public val icon: HawkinsIcon,
    public val socialsListUiEventOnClicked: SocialsListUiEvent,
    public val socialsListClEventOnClicked: SocialsListClEvent?,
    public val dismissBottomSheetOnClicked: Boolean = false,
    public val endOfFlowAfterDismiss: Boolean = true,
)
