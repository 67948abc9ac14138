package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected

/** The menu's client logging, for the game play session it is opened in. */
class MenuCL(val gamePlaySessionId: String?) {
    /** The player leaves the menu for the game. */
    fun logBackToGame() = Logger.logEvent(Selected(AppView.netflixGameMenu, AppView.netflixGameMenu, CommandValue.BackCommand, null))
}
