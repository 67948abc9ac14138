package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Where the discovery page's loading stands. */
enum class LoadingState { INITIAL, LOADING, IDLE, ERROR }

/** The discovery page as far as it has loaded, and its loading state. */
data class DiscoveryViewState(
    val data: ServerElementPageData.PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL,
)

/** The game being played: its title, and the page's section that shows it (its billboard). */
data class CurrentGame(
    val title: String,
    val section: ServerElementSectionData.SingleItemSectionData? = null,
)
