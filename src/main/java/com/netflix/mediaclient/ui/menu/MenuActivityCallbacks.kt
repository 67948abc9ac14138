package com.netflix.mediaclient.ui.menu

/** What the menu's activity asks of the fragment it hosts. */
interface MenuActivityCallbacks {
    /** The device's network came or went. */
    fun onNetworkChange()

    /** Whether the fragment starts the game handle's creation before the menu shows. */
    fun willStartHandleCreationFlow(): Boolean

    fun fetchProfilesList()

    fun refreshProfilesList()

    fun showLoadingScreen()

    fun hideLoadingScreen()
}
