/*
 * Starts and stops an EngagementTracker session as app visibility, profile activation and SDK UI
 * visibility change, and logs an AppStateChanged event on each foreground or background switch.
 * The constructor reads the initial state and schedules checkState, which re-posts itself on the
 * handler thread. The lifecycle methods and the SDK UI listener all go through the `tracking`
 * flag: tracker.JSONException() is called only while it is false and then sets it, and
 * tracker.valueOf() only while it is true and then clears it, so the two calls alternate.
 * `started` and `pendingCheck` add a gate that the SDK UI being shown closes and its hiding
 * reopens.
 */
package com.netflix.nfgsdk.internal.g;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.game.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.android.app.AppVisibility;
import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.ui.SdkUiVisibility;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppStateMonitor {
    /**
     * 60 000 ms between runs of checkState.
     */
    private static long checkIntervalMs = TimeUnit.SECONDS.toMillis(60L);
    private final Handler handler;
    private final EngagementTracker tracker;
    /**
     * The same Runnable instance is posted each time, so removeCallbacks in checkState can find
     * and drop a queued copy.
     */
    private final Runnable checkTask = () -> AppStateMonitor.this.checkState();
    private AppVisibility appState;
    private UserAgent userAgent;
    /**
     * Cleared while the SDK UI is shown; onForeground resumes tracking only when it is true.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * True between a tracker.JSONException() call and the matching tracker.valueOf() call.
     */
    private AtomicBoolean tracking = new AtomicBoolean(false);
    /**
     * Set when the SDK UI becomes visible, so that only a hide that follows a show can restart
     * tracking.
     */
    private boolean pendingCheck;
    private SdkUiVisibility.SdkUiListener listener = new SdkUiVisibility.SdkUiListener() {
        @Override
        public void onSdkUiVisible() {
            AppStateMonitor.onActivityRefresh(AppStateMonitor.this);
        }

        @Override
        public void onSdkUiHidden() {
            AppStateMonitor.onPendingCheck(AppStateMonitor.this);
        }
    };

    private boolean profileActive;
    private boolean foreground;
    private SdkUiVisibility registry;

    /**
     * Tracking starts here only if the profile is activated, the app is in the foreground and at
     * least one activity is resumed; otherwise a later callback has to start it.
     */
    public AppStateMonitor(@NonNull ServiceProvider agent, EngagementTracker tracker) {
        this.tracker = tracker;
        this.handler = new Handler(agent.getHandlerThread().getLooper());
        this.appState = agent.getAppLifecycle();
        this.registry = agent.getSdkLifecycle();
        this.registry.addSdkUiListener(this.listener);
        this.userAgent = agent.getAgent(UserAgent.class);
        this.profileActive = this.userAgent.isCurrentProfileActivated();
        this.foreground = this.appState.isAppInForeground();
        boolean session = this.appState.getResumedActivityCount() > 0;
        if (this.profileActive && this.foreground && session) {
            this.started.set(true);
            tracker.JSONException();
            this.tracking.set(true);
        }

        // The first check runs as soon as the looper gets to it, then once per interval.
        this.handler.post(this.checkTask);
        AppStateType newState = this.appState.isAppInForeground()
                ? AppStateType.foregrounded
                : AppStateType.backgrounded;
        // The first event uses `none` as the previous state because no earlier state is known.
        AppStateChanged event = new AppStateChanged(
                tracker.AuthFailureError(),
                newState,
                AppStateType.none
        );
        Logger.INSTANCE.logEvent(event);
    }

    /**
     * Runs on the handler thread. Removing callbacks before re-posting keeps at most one queued
     * check, even if a run was posted from elsewhere.
     */
    @WorkerThread
    private void checkState() {
        if (this.appState.isAppInForeground()) {
            this.tracker.NetworkError();
        }

        this.handler.removeCallbacks(this.checkTask);
        this.handler.postDelayed(this.checkTask, checkIntervalMs);
    }

    public final void onForeground() {
        this.profileActive = this.userAgent.isCurrentProfileActivated();
        this.foreground = true;
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        AppStateChanged event = new AppStateChanged(
                this.tracker.AuthFailureError(),
                AppStateType.foregrounded,
                AppStateType.backgrounded
        );
        Logger.INSTANCE.logEvent(event);
        // A profile that is not activated, or an SDK UI that is still shown (started false), keeps
        // tracking off after foregrounding.
        if (started.get() && this.profileActive && !this.tracking.get()) {
            this.tracker.JSONException();
            this.tracking.set(true);
        }

    }

    public final void onProfileChanged() {
        // Compares the old activation state with the new one. Active to inactive stops tracking,
        // inactive to active starts it, and no change does nothing.
        boolean profileActive = this.profileActive;
        this.profileActive = this.userAgent.isCurrentProfileActivated();
        if (profileActive && !this.profileActive) {
            if (this.tracking.get()) {
                this.tracker.valueOf();
                this.tracking.set(false);
            }
        } else if (!profileActive && this.profileActive && !this.tracking.get()) {
            this.tracker.JSONException();
            this.tracking.set(true);
        }

    }

    public final void onBackground() {
        this.profileActive = this.userAgent.isCurrentProfileActivated();
        this.foreground = false;
        // Tracking is stopped here only if the profile is still activated. For an inactive
        // profile, onProfileChanged is expected to have stopped it already.
        if (this.profileActive && this.tracking.get()) {
            this.tracker.valueOf();
            this.tracking.set(false);
        }

        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        AppStateChanged event = new AppStateChanged(
                this.tracker.AuthFailureError(),
                AppStateType.backgrounded,
                AppStateType.foregrounded
        );
        Logger.INSTANCE.logEvent(event);
    }

    /**
     * Runs when the SDK UI becomes visible. It stops tracking and clears `started`, so
     * onForeground cannot resume tracking while the UI is shown.
     */
    public static void onActivityRefresh(AppStateMonitor type) {
        type.profileActive = type.userAgent.isCurrentProfileActivated();
        if (type.tracking.get() && type.profileActive) {
            type.started.set(false);
            type.tracker.valueOf();
            type.tracking.set(false);
        }

        type.pendingCheck = true;
    }

    /**
     * Runs when the SDK UI is hidden. It reopens `started` and restarts tracking only if a show
     * came first (pendingCheck), `started` was false, the profile is activated and tracking is
     * off.
     */
    public static void onPendingCheck(AppStateMonitor type) {
        type.profileActive = type.userAgent.isCurrentProfileActivated();
        type.started.get();
        type.tracking.get();

        if (type.pendingCheck) {
            // getAndSet both reads the old gate value and reopens the gate for onForeground in one
            // step.
            boolean s = type.started.getAndSet(true);
            if (!s && type.profileActive && !type.tracking.get()) {
                type.tracker.JSONException();
                type.tracking.set(true);
            } else {
                type.userAgent.isUserLoggedIn();
                type.userAgent.isCurrentProfileActivated();
            }
        }

        // Cleared on every hide, so a second hide without a show in between does nothing.
        type.pendingCheck = false;
    }
}
