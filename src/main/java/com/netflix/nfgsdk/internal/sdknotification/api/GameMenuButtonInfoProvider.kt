package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity

/** What the SDK notifications need to know of the games menu button shown over the game. */
interface GameMenuButtonInfoProvider {
    /** True while the button's welcome message covers the given activity. */
    fun isWelcomeMessageShowing(activity: Activity): Boolean
}
