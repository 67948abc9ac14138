package com.netflix.games.social.ui.components.sheets.block

import androidx.annotation.StringRes
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** One line of the block confirmation: an icon and what blocking does. */
internal data class InfoMetric(val icon: HawkinsIcon, @StringRes val textResId: Int)
