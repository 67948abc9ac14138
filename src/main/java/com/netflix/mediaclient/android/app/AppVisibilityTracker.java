/*
 * Counts activity lifecycle callbacks to tell whether the app is in the foreground, whether any
 * NetflixActivity is visible, and which activity was resumed last. onActivityStarted and
 * onActivityStopped add and remove activities in a set keyed by hash code, and they fire
 * foreground or background events only when that set turns non-empty or empty. A separate counter
 * of started NetflixActivity instances drives the SDK UI visible and hidden events.
 * onActivityResumed stores the current activity weakly and hands it to availability listeners,
 * while setCurrentActivity replays start and resume for an activity the tracker missed.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.NetflixActivity;
import com.netflix.nfgsdk.ui.SdkUiVisibility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks, orchestrates applications foreground / background visibility.
 */
public final class AppVisibilityTracker extends BaseActivityLifecycleCallbacks implements AppVisibility, SdkUiVisibility {
    /**
     * Weak, so the tracker does not keep a finished activity alive, and getCurrentActivity returns
     * null once the activity is collected; pausing does not clear it.
     */
    private WeakReference<Activity> currentActivity;
    /**
     * Raised on each resume and lowered on each pause; getResumedActivityCount reports it as is.
     */
    private final AtomicInteger resumedActivityCount = new AtomicInteger();
    /**
     * Hash codes of started activities; emptiness alone decides isAppInBackground and
     * isAppInForeground.
     */
    private final Set<Integer> startedActivityHashes = new HashSet<>();
    /**
     * Synchronized wrappers lock single calls only, so each loop over a listener collection holds
     * that collection's lock, as Collections.synchronizedList and synchronizedSet require for
     * iteration.
     */
    private final List<AppVisibility.ForegroundListener> foregroundListeners = Collections.synchronizedList(new ArrayList<AppVisibility.ForegroundListener>());
    private final Set<AppVisibility.ActivityAvailabilityListener> activityAvailabilityListeners = Collections.synchronizedSet(new HashSet<AppVisibility.ActivityAvailabilityListener>());
    /**
     * Started NetflixActivity instances; isSdkUiVisible is true while this count is above zero.
     */
    private final AtomicInteger sdkVisibleActivityCount = new AtomicInteger();
    private final List<SdkUiVisibility.SdkUiListener> sdkUiListeners = Collections.synchronizedList(new ArrayList<SdkUiVisibility.SdkUiListener>());

    public AppVisibilityTracker() {
        Log.debug("nf_appVisible", "AppStateChanged:: Changing app state from none to foreground");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        resumedActivityCount.incrementAndGet();
        currentActivity = new WeakReference<Activity>(activity);
        Log.debug("nf_appVisible", "send onActivity:: activityAvailabilityListeners ");
        // Listeners receive the activity just stored; a listener that adds or removes a listener
        // from inside onActivity makes this loop throw ConcurrentModificationException.
        synchronized (activityAvailabilityListeners) {
            for (AppVisibility.ActivityAvailabilityListener listener : activityAvailabilityListeners) {
                Activity resumedActivity = currentActivity != null ? currentActivity.get(): null;
                if (resumedActivity != null) {
                    listener.onActivity(resumedActivity);
                }
            }
        }
        Log.verbose("nf_appVisible", "onActivityResumed " + activity.getClass().getCanonicalName());
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        super.onActivityPaused(activity);
        Log.verbose("nf_appVisible", "onActivityPaused " + activity.getClass().getCanonicalName());
        // A pause changes only this count; the current activity and the started set stay as they
        // were.
        resumedActivityCount.decrementAndGet();
    }

    @Override
    public final boolean isSdkUiVisible() {
        int count = sdkVisibleActivityCount.get();
        return count > 0;
    }

    @Override
    public final void addSdkUiListener(@NonNull final SdkUiVisibility.SdkUiListener changeListener) {
        // The contains check keeps a listener from being registered twice, so it is notified once
        // per change.
        if (!sdkUiListeners.contains(changeListener)) {
            sdkUiListeners.add(changeListener);
        }
    }

    @Override
    public final boolean isAppInForeground() {
        return !startedActivityHashes.isEmpty();
    }

    @Override
    public final int getResumedActivityCount() {
        return resumedActivityCount.get();
    }

    @Override
    public final void addForegroundListener(AppVisibility.ForegroundListener listener) {
        if (!foregroundListeners.contains(listener)) {
            foregroundListeners.add(listener);
        }
    }

    @Override
    public final void removeForegroundListener(AppVisibility.ForegroundListener listener) {
        foregroundListeners.remove(listener);
    }

    @Override
    public final boolean isAppInBackground() {
        return startedActivityHashes.isEmpty();
    }

    @Override
    public final void addActivityAvailabilityListener(AppVisibility.ActivityAvailabilityListener listener) {
        // This is a set, so adding the same listener again has no effect.
        activityAvailabilityListeners.add(listener);
    }

    @Override
    public final void removeActivityAvailabilityListener(AppVisibility.ActivityAvailabilityListener listener) {
        activityAvailabilityListeners.remove(listener);
    }

    @Override
    public final Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get(): null;
    }

    @Override
    public final void setCurrentActivity(Activity activity) {
        // The tracker can be registered after the activity came to the front; its start and
        // resume are replayed so that it is counted and current.
        if (!startedActivityHashes.contains(Integer.valueOf(activity.hashCode()))) {
            // When the hash is already recorded the call does nothing, so currentActivity stays
            // unchanged even if the given activity differs from it.
            onActivityStarted(activity);
            onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        Log.debugFormat("nf_appVisible", "onActivityStopped %s", activity.getClass().getCanonicalName());
        if (activity instanceof NetflixActivity) {
            Log.debug("nf_appVisible", "hidden mSdkActivitiesVisibleCount = " + sdkVisibleActivityCount.get());
            // The count drops before the check, so the hidden event fires on the stop that takes
            // it to zero. For example, two started NetflixActivity instances give 2; the first
            // stop leaves 1 and logs a warning, and the second reaches 0 and notifies each
            // SdkUiListener.
            sdkVisibleActivityCount.decrementAndGet();
            int activitiesCount = sdkVisibleActivityCount.get();
            if (activitiesCount <= 0) {
                Log.debug("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from visible to hidden, report");
                synchronized (sdkUiListeners) {
                    for (SdkUiVisibility.SdkUiListener listener : sdkUiListeners) {
                        listener.onSdkUiHidden();
                    }
                }
            } else {
                Log.warn("nf_appVisible", "sendNetflixUiChange: SDK UI from hidden to hidden?");
            }
        }
        // Sampled before the removal so that the background event is sent only on the transition;
        // stopping one of two started activities leaves the set non-empty and sends nothing.
        boolean isAppBackground = isAppInBackground();
        Integer hashCode = Integer.valueOf(activity.hashCode());

        // Removing a hash that was never added changes nothing, and the check below then finds no
        // transition.
        startedActivityHashes.remove(hashCode);
        if (!isAppBackground) {
            Log.debug("nf_appVisible", "Application was in foreground, send AppInBackgroundEvent");
            if (isAppInBackground()) {
                synchronized (foregroundListeners) {
                    for (AppVisibility.ForegroundListener listener : foregroundListeners) {
                        listener.onAppBackground(this);
                    }
                }
            }
        } else {
            Log.debug("nf_appVisible", "Application was already in background, do NOT send event");
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        Log.debugFormat("nf_appVisible", "onActivityStarted %s", activity.getClass().getCanonicalName());

        Integer hashCode = Integer.valueOf(activity.hashCode());

        // A repeated start for a recorded hash returns before any counting or notification. This
        // keeps setCurrentActivity's replay and duplicate callbacks from counting an activity
        // twice, and it also skips NetflixActivityStateManager below.
        if (startedActivityHashes.contains(hashCode)) {
            Log.debugFormat("nf_appVisible", "onActivityStarted %s alreadyDone", activity.getClass().getCanonicalName());
            return;
        }

        if (activity instanceof NetflixActivity) {
            Log.debug("nf_appVisible", "visible mSdkActivitiesVisibleCount = " + sdkVisibleActivityCount.get());
            // The value read before the increment decides the event: going from 0 to 1 sends
            // onSdkUiVisible, and any later start only logs.
            int count = sdkVisibleActivityCount.get();
            sdkVisibleActivityCount.incrementAndGet();
            if (count > 0) {
                Log.debug("nf_appVisible", "sendNetflixUiChange: SDK UI from visible to visible");
            } else {
                Log.debug("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from hidden to visible");
                synchronized (sdkUiListeners) {
                    for (SdkUiVisibility.SdkUiListener listener : sdkUiListeners) {
                        listener.onSdkUiVisible();
                    }
                }
            }
        }

        // Mirrors onActivityStopped: the foreground event fires only when this add turns an empty
        // set non-empty.
        boolean isBackgroundBefore = isAppInBackground();
        startedActivityHashes.add(hashCode);
        if (isBackgroundBefore) {
            Log.debug("nf_appVisible", "Application was in background, send AppInForegroundEvent");
            if (isAppInForeground()) {
                synchronized (foregroundListeners) {
                    for (AppVisibility.ForegroundListener listener : foregroundListeners) {
                        listener.onAppForeground(this);
                    }
                }
            }
        } else {
            Log.debug("nf_appVisible", "Application was already in foreground, do NOT send event");
        }

        // Runs last, after all counts and listener calls, for each start that passed the duplicate
        // check.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }
}
