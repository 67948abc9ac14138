/*
 * Fans SDK events out to every registered NetflixSdkEventHandler and passes app background and
 * foreground changes to the game session agent. The constructor waits for the GameSessionAgent.
 * Once it is ready, the agent becomes a handler itself, and init hooks up the foreground listener
 * and the UI visibility listener, so no lifecycle or visibility events are delivered before that
 * point. UI visibility changes reach handlers through onNetflixUiVisible and onNetflixUiHidden,
 * while user state changes arrive from outside through onUserStateChange. Background and
 * foreground go only to the session, which is read through getSession.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppVisibility;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.logE;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Receives session agent, background and UI visibility callbacks
// & just forwards the events to the registered handlers
public final class EventManager implements NetflixSdkEventHandler {
    private static final String LOG_TAG = "nf_eventMgr";

    private AppVisibility agent;
    /**
     * A concurrent key set lets handlers be added from the agent-ready callback while another
     * thread iterates. A duplicate handler is stored once, iteration order is unspecified, and
     * adding null throws NullPointerException.
     */
    private final Set<NetflixSdkEventHandler> handlers = ConcurrentHashMap.newKeySet();

    // game session
    private com.netflix.nfgsdk.internal.g.GameSessionAgent session;

    /**
     * Field initializers for uiVisibilityListener and agentListener run before this constructor
     * body, so both are non-null whenever the ready callback calls init.
     */
    public EventManager(final NetflixPlatform platform) {
        // wait for the session agent, then hook up the background and UI visibility callbacks
        NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(
                com.netflix.nfgsdk.internal.g.GameSessionAgent.class,
                new AgentReadyListener() {
                    @Override
                    public void onReady(Agent agent) {
                        setUp((com.netflix.nfgsdk.internal.g.GameSessionAgent) agent);
                    }

                    @Override
                    public void onFailed() {
                        // This path does not call init, so neither listener is registered and no
                        // background, foreground or UI visibility events are forwarded.
                        session = null;
                    }

                    private void setUp(final com.netflix.nfgsdk.internal.g.GameSessionAgent timeAgent) {
                        session = timeAgent;
                        // The session agent is added as a handler, so it also receives UI
                        // visibility and user state events. It is added before init, so it is
                        // already in the set when the first visibility event is broadcast.
                        addHandler(getSession());
                        init(platform);
                    }
                }
        );
    }

    private UiVisibilityManager.UiVisibilityListener uiVisibilityListener =
            new UiVisibilityManager.UiVisibilityListener() {
                @Override
                public void onNetflixUiVisibilityChange(boolean visible) {
                    Log.d(LOG_TAG, "onNetflixUiVisibilityChange %b", visible);

                    if (visible) {
                        onNetflixUiVisible();
                    } else {
                        onNetflixUiHidden();
                    }
                }
            };

    private AppVisibility.ForegroundListener agentListener = new AppVisibility.ForegroundListener() {

        @Override
        public void onAppBackground(AppVisibility appVisibility) {
            Log.d(LOG_TAG, "onBackground:: received");
            // The field is read once into a local, so the null check and the call use the same
            // reference even if onFailed clears the field in the meantime.
            final com.netflix.nfgsdk.internal.g.GameSessionAgent localSession = getSession();
            if (localSession == null) {
                Log.d(LOG_TAG, "onBackground:: received, session missing!");
            } else {
                Log.d(LOG_TAG, "onBackground:: received and passed to session!");
                localSession.onBackground();
            }
        }

        @Override
        public void onAppForeground(AppVisibility appVisibility) {
            final com.netflix.nfgsdk.internal.g.GameSessionAgent localSession = getSession();
            if (localSession != null) {
                localSession.onForeground();
            }
        }
    };

    // session agent is ready: listen for background events and UI visibility changes
    private void init(final NetflixPlatform bgPlatform) {
        // The lifecycle object comes from the ServiceProvider-like result of AuthFailureError()
        // and is kept in the agent field.
        agent = bgPlatform.AuthFailureError().getAppLifecycle();
        agent.addForegroundListener(agentListener);

        UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(uiVisibilityListener);
    }

    private com.netflix.nfgsdk.internal.g.GameSessionAgent getSession() {
        return session;
    }

    @Override
    public final void onNetflixUiHidden() {
         logE.AuthFailureError();

        // Iteration is weakly consistent: a handler added during the broadcast may or may not be
        // called, and no ConcurrentModificationException is thrown.
        Iterator<NetflixSdkEventHandler> iterator = handlers.iterator();
        while(iterator.hasNext()) {
            NetflixSdkEventHandler handler = iterator.next();
            handler.onNetflixUiHidden();
        }
    }

    @Override
    public final void onNetflixUiVisible() {
        logE.AuthFailureError();

        Iterator<NetflixSdkEventHandler> iterator = handlers.iterator();
        while(iterator.hasNext()) {
            NetflixSdkEventHandler handler = iterator.next();
            handler.onNetflixUiVisible();
        }
    }

    @Override
    public final void onUserStateChange(NetflixSdkState state) {
        logE.AuthFailureError();

        Iterator<NetflixSdkEventHandler> iterator = handlers.iterator();
        while(iterator.hasNext()) {
            NetflixSdkEventHandler handler = iterator.next();
            handler.onUserStateChange(state);
        }
    }

    public final void addHandler(NetflixSdkEventHandler handler) {
        handlers.add(handler);
    }

}
