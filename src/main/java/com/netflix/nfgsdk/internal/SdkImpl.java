/*
 * Core implementation behind the public SDK: it owns the Netflix platform, the EventManager and
 * the current NetflixSdkState, and builds the SDK components on request. checkUserAuth drives
 * sign-in by registering an AgentStatusListener with the platform. When a UserAgent arrives,
 * attachUserAgent stores it and, on the first arrival only, seeds the state and registers
 * SdkUserStatusListener; launchAuthFlow then runs an online or offline sign-in flow. Every later
 * state change, whether from a finished flow or from logout and profile callbacks, goes through
 * updateUserState, which recomputes the state and broadcasts it through the EventManager.
 */
package com.netflix.nfgsdk.internal;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.common.CrashReporterConfig;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.Locale;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.GameTextLocale;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.AgentStatusListener;
import com.netflix.mediaclient.service.InitializationAgentResult;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.util.HkdfParameters;
import com.netflix.mediaclient.util.logE;

public final class SdkImpl implements Request.ResourceLocationType {

    private final GameAppContext appContext;
    private final NetflixPlatform platform;
    private final EventManager eventManager;

    private UserAgent userAgent;
    private com.netflix.nfgsdk.internal.g.GameSessionAgent session;
    /**
     * Starts as NetflixSdkState(null, null). It is replaced by the first attachUserAgent and by
     * each updateUserState, each time recomputed from the user agent and the previous state.
     */
    private NetflixSdkState state;
    /**
     * Cleared by the first attachUserAgent, so later onUserAgent callbacks, for example from a
     * second checkUserAuth, add no second SdkUserStatusListener and do not replace the access
     * service.
     */
    private boolean firstLogin = true;

    /**
     * Replaced on each checkUserAuth; the listener captures that call's activity.
     */
    private AgentStatusListener initListener;

    /**
     * Holds the last component built by the matching create method; caching for callers is done by
     * NetflixSdkComponentsImpl.
     */
    private com.netflix.nfgsdk.internal.cloudsave.CloudSaveImpl cloudSave;
    private com.netflix.nfgsdk.internal.leaderboard.LeaderboardsImpl leaderboards;
    private com.netflix.nfgsdk.internal.stats.StatsImpl stats;
    private NetflixMessaging messaging;
    private com.netflix.nfgsdk.internal.playeridentity.NetflixPlayerIdentityImpl playerIdentity;

    public SdkImpl(@NonNull final GameAppContext appContext) {
        this.appContext = appContext;

        com.netflix.mediaclient.service.c.AuthFailureError.NetworkError.valueOf().AuthFailureError(appContext.values());
        JSONException.Companion.logPreferences(appContext.values());
        com.netflix.mediaclient.service.e.ParseError.values(new com.netflix.mediaclient.service.e.e.values(appContext.values()));

        // EventManager needs the platform to wait for the game session agent, so the platform is
        // created first.
        platform = NetflixPlatformProvider.INSTANCE.createNetflixPlatform(this.appContext);
        eventManager = new EventManager(platform);
        state = new NetflixSdkState(null, null);
    }

    //Get App context
    public GameAppContext getAppContext() {
        return appContext;
    }

    private void attachUserAgent(final UserAgent userAgent) {
        this.userAgent = userAgent;
        // The session agent is re-read on every attach, and launchAuthFlow passes it into the
        // sign-in flow.
        session = platform.AuthFailureError().getAgent(com.netflix.nfgsdk.internal.g.GameSessionAgent.class);

        if (firstLogin) {
            // only the first user agent gets the state initialised and the status listener registered
            firstLogin = false;

            // Seeds the state from the new user agent before the status listener is attached, so
            // later refreshes start from this value.
            state = valueOf.JSONException(userAgent, state);

            // From here on, logout and profile changes call back into refreshState.
            userAgent.addListener(new SdkUserStatusListener(this));
            // The player's access, which the sign-in flow asks for the screen a player needs.
            appContext.setAccessService(new com.netflix.games.player.access.AccessServiceImpl(platform, appContext, userAgent,
                    new com.netflix.mediaclient.service.user.DefaultLandingScreenPolicy(
                            platform.AuthFailureError().getAgent(com.netflix.mediaclient.service.config.SdkConfigAgent.class), () -> true),
                    new com.netflix.games.cl.ClLogger(), appContext.eventHandlers()));
        }
    }

    private void launchAuthFlow(@NonNull final Activity activity) {
        // When the activity is gone, no flow starts and no state refresh follows for this call.
        if (!InitializationAgentResult.isActivityGone(activity)) {
            // Fields are copied into locals so the flow gets the values current at launch; a later
            // attachUserAgent that reassigns userAgent or session does not change what this flow
            // uses. The context is appContext.values(), not the activity.
            final Context activityContext = this.appContext.values();
            final GameAppContext localAppContext = this.appContext;
            final NetflixPlatform localPlatform = this.platform;
            final UserAgent localUserAgent = this.userAgent;
            // The flow type is chosen once per call by whether the network is connected. Whichever
            // flow runs, its callback, passed through JSONException, ends in logAndRefresh, which
            // recomputes and broadcasts the state.
            final com.netflix.nfgsdk.internal.g.GameSessionAgent localSession = this.session;

            (HkdfParameters.isNetworkConnected(activityContext)
                    ? new OnlineSignInFlow(activityContext, localAppContext, localPlatform, localUserAgent, localSession)
                    : new OfflineSignInFlow(activityContext, localAppContext, localPlatform, localUserAgent, localSession))
                    .JSONException(s -> logAndRefresh(s));
        }
    }

    private void logAndRefresh(String s) {
        logE.AuthFailureError();
        updateUserState();
    }

    public static void refreshState(SdkImpl sdk, String reason) {
        sdk.updateUserState();
    }

    private void updateUserState() {
        Boolean userAgentExists = Boolean.valueOf(userAgent != null);
        if (userAgentExists == null) throw new IllegalArgumentException("You should never call this before userAgent init");

        // The new state is derived from the previous one, then sent to every EventManager handler,
        // including the game session agent once it is ready.
        state = valueOf.JSONException(userAgent, state);
        eventManager.onUserStateChange(state);
    }

    //Get Platform instance
    public NetflixPlatform getPlatform() {
        return platform;
    }

    public void registerEventHandler(@NonNull NetflixSdkEventHandler handler) {
        eventManager.addHandler(handler);
    }

    public CloudSave createCloudSave() {
        // Each create call builds a new instance and overwrites the field, so calling it twice
        // gives two objects.
        cloudSave = new com.netflix.nfgsdk.internal.cloudsave.CloudSaveImpl(com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveClLogger.JSONException, this);
        return cloudSave;
    }

    public Leaderboards createLeaderboards() {
        leaderboards = new com.netflix.nfgsdk.internal.leaderboard.LeaderboardsImpl(com.netflix.nfgsdk.internal.leaderboard.d.LeaderboardClLogger.JSONException, this);
        return leaderboards;
    }

    public Stats createStats() {
        stats = new com.netflix.nfgsdk.internal.stats.StatsImpl(new com.netflix.games.progression.stats.logging.StatMetricsReporter(null), this);
        return  stats;
    }

    public NetflixPlayerIdentity createPlayerIdentity() {
        playerIdentity = new com.netflix.nfgsdk.internal.playeridentity.NetflixPlayerIdentityImpl(this);
        return playerIdentity;
    }

    /**
     * The games social API over the platform's user agent and the social feature that the game
     * features agent starts; a call before sign-in answers -3, with social off -9.
     */
    public com.netflix.games.social.SocialApi createSocial() {
        // Unlike the other create methods, the result here is not stored in a field, and the
        // agents are looked up on each call.
        com.netflix.mediaclient.service.ServiceProvider agents = platform.AuthFailureError();
        return com.netflix.games.social.CompositeMetricsCollectorBuilder.Companion.createSocialApi(appContext.values(),
                agents.getAgent(UserAgent.class),
                agents.getAgent(com.netflix.mediaclient.service.GameFeaturesAgent.class).getSocialCollector());
    }

    public NetflixMessaging createMessaging() {
        messaging = new com.netflix.nfgsdk.internal.e.PushMessagingHandler(this);
        return messaging;
    }

    @Override
    public void checkUserAuth(final @NonNull Activity activity) {
        NetflixActivityStateManager.INSTANCE.onCheckUserAuth(activity);

        platform.AuthFailureError().getAppLifecycle().setCurrentActivity(activity);

        // onUserAgent must attach before launchAuthFlow, because launchAuthFlow reads the
        // userAgent and session fields that attachUserAgent sets; the activity's intent is handed
        // to valueOf.values last.
        initListener =  new AgentStatusListener() {
            @Override
            public void onUserAgent(UserAgent userAgent) {
                attachUserAgent(userAgent);
                launchAuthFlow(activity);
                valueOf.values(activity.getIntent());
            }

            @Override
            public void onStatus(Status status) {
                // user agent setup failed
                appContext.sdkUiApi().onSdkInitFailed(status);
            }
        };
        platform.AuthFailureError(initListener);

        platform.NetworkError();
    }

    @Override
    public void showNetflixMenu(final @NonNull Activity activity, int menuId) {
        NetflixActivityStateManager.INSTANCE.onCheckUserAuth(activity);
        // userAgent stays null until onUserAgent has fired, and it is passed through as it is.
        appContext.sdkUiApi().createMenuView(userAgent, activity, menuId);
    }

    @Override
    public CrashReporterConfig getCrashReporterConfig() {
        return com.netflix.mediaclient.service.c.AuthFailureError.NetworkError.valueOf().JSONException(appContext.values());
    }

    @Override
    public void showNetflixAccessButton(final @NonNull Activity activity) {
        // The access button shares the menu path, so the activity is also reported to
        // NetflixActivityStateManager.
        showNetflixMenu(activity, 2);
    }

    @Override
    public void hideNetflixAccessButton(final @NonNull Activity activity) {
        // Hides the whole Netflix menu, whichever menu id was shown.
        hideNetflixMenu(activity);
    }

    @Override
    public void hideNetflixMenu(final @NonNull Activity activity) {
        NetflixActivityStateManager.INSTANCE.onCheckUserAuth(activity);
        appContext.sdkUiApi().hideNetflixMenu();
    }

    @Override
    public void leaveBreadcrumb(@NonNull String breadcrumb) {
        com.netflix.mediaclient.service.c.AuthFailureError.NetworkError.valueOf().valueOf(breadcrumb);
    }

    @Override
    public void logHandledException(@NonNull Throwable throwable) {
        // The same throwable is handed to both services.
        com.netflix.mediaclient.service.c.AuthFailureError.NetworkError.valueOf().valueOf(throwable);
        com.netflix.mediaclient.service.e.ParseError.NetworkError(throwable);
    }

    @Override
    public void setLocale(Locale locale) {
        // The logging context uses underscores: for example, language "en" and country "US" give
        // "en_US", and a null locale gives an empty string.
        Logger.INSTANCE.addContext(new GameTextLocale(locale == null ? "" : toString(locale)));
        // The game's language is the signed-in player's preferred language for this game.
        final UserAgent agent = userAgent;
        // The preferred language is set only when the profile is ready and the language is
        // non-empty. It joins with a hyphen, so "en" and "US" give "en-US", while a null or empty
        // country leaves just "en".
        if (agent != null && agent.isProfileReadyToUse() && locale != null && locale.language != null && !locale.language.isEmpty()) {
            agent.setPreferredLanguage(locale.country == null || locale.country.isEmpty()
                    ? locale.language : locale.language + "-" + locale.country);
        }
    }

    /**
     * Joins language, country and variant with "_", skipping null parts and adding a separator
     * only after a part was written. For example, language null, country "US" and variant "POSIX"
     * give "US_POSIX". Empty strings are still appended, so language "" with country "US" gives
     * "_US".
     */
    private String toString(Locale locale) {
        StringBuilder localeBuilder = new StringBuilder();
        boolean appendSeparator = false;
        if (locale.language != null) {
            localeBuilder.append(locale.language);
            appendSeparator = true;
        }
        if (locale.country != null) {
            if (appendSeparator) {
                localeBuilder.append("_");
            }
            localeBuilder.append(locale.country);
            appendSeparator = true;
        }
        if (locale.variant != null) {
            if (appendSeparator) {
                localeBuilder.append("_");
            }
            localeBuilder.append(locale.variant);
        }
        return localeBuilder.toString();
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        return "0.8.2+552.afc87951";
    }

    @Override
    public void sendCLEvent(String eventName, String payload) {
        // The name and payload are wrapped in a JsonEvent and logged through the shared Logger.
        Logger.INSTANCE.logEvent(new com.netflix.nfgsdk.internal.d.JsonEvent(eventName, payload));
    }
}
