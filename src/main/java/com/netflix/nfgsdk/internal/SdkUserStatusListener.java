/*
 * Connects user status callbacks to SdkImpl. Logout hides the Netflix menu and refreshes the state
 * unless the reason is MSL, a successful profile change refreshes the state, and login does
 * nothing.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserStatusListener;

public class SdkUserStatusListener implements UserStatusListener {
    private static final String LOG_TAG = "nf_nfgSdk";

    public final SdkImpl sdk;

    public SdkUserStatusListener(SdkImpl sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onLogout(UserAgent.LogoutReason reason) {
        // Errors from hiding the menu are logged and swallowed, so the state refresh below still
        // runs.
        try {
            sdk.getAppContext().sdkUiApi().hideNetflixMenu();
        } catch (Throwable ex) {
            Log.e(LOG_TAG, "Failed hideNetflixMenu!", ex);
        }

        if (UserAgent.LogoutReason.MSL != reason) {
            SdkImpl.refreshState(sdk, "OnLogout " + reason);
        }
    }

    @Override
    public void onProfileChange(boolean succeeded) {
        if (succeeded) {
            SdkImpl.refreshState(sdk, "onProfileChange");
        }
    }
}
