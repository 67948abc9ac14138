package com.netflix.mediaclient.ui.menu

/** Which page of the menu opens: the discovery home before or after play, or its profile gate. */
enum class MenuSettingType {
    DISCOVERY_HOME_PRE_PLAY,
    DISCOVERY_HOME_POST_PLAY,
    DISCOVERY_PROFILE_GATE_PRE_PLAY,
}
