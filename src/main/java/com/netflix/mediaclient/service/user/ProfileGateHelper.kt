package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** When the player has to pick another profile before playing. */
object ProfileGateHelper {
    /** A kids profile cannot play from the menu (the menu does not offer it), so the gate asks for another. */
    fun requiresProfileGate(profile: UserProfile): Boolean = profile.isKidsProfile
}
