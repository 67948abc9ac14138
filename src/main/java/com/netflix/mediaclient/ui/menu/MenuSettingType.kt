package com.netflix.mediaclient.ui.menu

/** Which page of the menu opens: the discovery home before or after play, or its profile gate. */
enum class MenuSettingType(private val path: String) {
    DISCOVERY_HOME_PRE_PLAY("gamesSdkHomePrePlay"),
    DISCOVERY_HOME_POST_PLAY("gamesSdkHomePostPlay"),
    DISCOVERY_PROFILE_GATE_PRE_PLAY("gamesSdkProfileGatePrePlay"),
    ;

    /** The path of the server's page that the discovery menu of this type shows. */
    fun getPath(): String = path
}
