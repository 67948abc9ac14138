package com.netflix.nfgsdk.internal.g;

import androidx.annotation.NonNull;

import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.service.BaseServiceAgent;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The game-session agent: follows the player's engagement (app in front or not) and the SDK's
 * events, and answers the game-access check of the sign-in flow.
 */
public final class AuthFailureError extends BaseServiceAgent implements SdkEventAgent {
    private volatile NetflixSdkState state;
    private volatile boolean accessDenied;

    public AuthFailureError(@NonNull PlatformClientContext clientContext, String[] dependencies) {
        super(clientContext, dependencies);
    }

    @Override
    public String getName() {
        return "GameSession";
    }

    @Override
    public void doInit() {
        setStatus(CommonStatus.ok);
    }

    @Override
    public boolean isAvailable() {
        return isReady();
    }

    @Override
    public void onForeground() {
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
    }

    @Override
    public void onBackground() {
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
    }

    @Override
    public void release() {
        state = null;
    }

    @Override
    public boolean isLoggingEnabled() {
        return true;
    }

    /** True when the last game-access check denied the player access. */
    public boolean getLogTag() {
        return accessDenied;
    }

    /**
     * True when the player may play offline: a player is signed in and the last access check did
     * not deny access.
     */
    public boolean NoConnectionError() {
        NetflixSdkState current = state;
        return current != null && current.currentProfile != null && !accessDenied;
    }

    /**
     * Checks the signed-in player's access to the game and reports to the listener. The check is
     * a request to the SDK's account services, which this build does not have.
     */
    @Override
    public void setGamingAccessListener(GamingAccessListener gamingAccessListener) {
        throw new UnsupportedOperationException("the game-access check needs the SDK's account services");
    }

    @Override
    public void onNetflixUiVisible() {
    }

    @Override
    public void onNetflixUiHidden() {
    }

    @Override
    public void onUserStateChange(NetflixSdkState netflixSdkState) {
        state = netflixSdkState;
    }
}
