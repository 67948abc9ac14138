package com.netflix.nfgsdk.internal.g;

import androidx.annotation.NonNull;

import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.BaseServiceAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GamingAccessResponse;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The game-session agent: follows the player's engagement (app in front or not, through its
 * app-state monitor) and the SDK's events, and answers the game-access check of the sign-in flow.
 */
public final class GameSessionAgent extends BaseServiceAgent implements SdkEventAgent, com.netflix.nfgsdk.internal.session.GameSession {
    private volatile NetflixSdkState state;
    private volatile boolean accessDenied;
    private volatile String ngpToken = "";
    private volatile AppStateMonitor appStateMonitor;

    public GameSessionAgent(@NonNull PlatformClientContext clientContext, String[] dependencies) {
        super(clientContext, dependencies);
    }

    @Override
    public String getName() {
        return "GameSession";
    }

    @Override
    public String gameSessionId() {
        return com.netflix.mediaclient.service.NetflixPlatformProvider.getGamePlaySessionId();
    }

    @Override
    public void doInit() {
        appStateMonitor = new AppStateMonitor(serviceProvider, new EngagementTracker());
        setStatus(CommonStatus.ok);
    }

    @Override
    public boolean isAvailable() {
        return isReady();
    }

    @Override
    public void onForeground() {
        appStateMonitor.onForeground();
    }

    @Override
    public void onBackground() {
        appStateMonitor.onBackground();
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
     * Checks the signed-in player's access to the game with the backend (the game-access request,
     * sent through the MSL agent on the player's behalf) and reports to the listener on the main
     * thread. A renewed token is kept with the profile, the play token for the next check, and a
     * denial is remembered for the next sign-in check (getLogTag).
     */
    @Override
    public void setGamingAccessListener(GamingAccessListener gamingAccessListener) {
        UserAgent userAgent = serviceProvider.getAgent(UserAgent.class);
        UserProfile profile = userAgent.getCurrentProfile();
        com.netflix.mediaclient.service.user.a.c.NetworkError request = new com.netflix.mediaclient.service.user.a.c.NetworkError(new JSONException() {
            @Override
            public void NetworkError(GamingAccessResponse response) {
                accessDenied = response.getAccessDeniedError() != null;
                if (response.getNgpToken() != null) {
                    ngpToken = response.getNgpToken();
                }
                userAgent.onGamerAccessTokenRenewed(response.getToken());
                mainHandler.post(() -> gamingAccessListener.onGamingAccess(response));
            }

            @Override
            public void valueOf(Status status) {
                mainHandler.post(() -> gamingAccessListener.onStatus(status));
            }
        }, ngpToken, profile == null ? null : profile.getGamerAccessToken(), userAgent.getCurrentAppLanguage(), clientContext);
        request.JSONException(userAgent.getMSLUserCredentialRegistry());
        sendNetworkEvent(request);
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
        appStateMonitor.onProfileChanged();
    }
}
