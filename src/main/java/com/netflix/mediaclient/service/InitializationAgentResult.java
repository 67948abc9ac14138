/*
 * Holds an agent's initialization Status and a static PlatformClientContext shared through
 * setClientContext. It also offers a helper that decides whether a Context no longer has a live
 * Activity behind it.
 */
package com.netflix.mediaclient.service;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class InitializationAgentResult {
    public Status status;
    private static PlatformClientContext clientContext;

    public InitializationAgentResult() {

    }

    /**
     * Rejects a null status; the agent argument may be null and is not stored.
     */
    public InitializationAgentResult(Status status, Agent agent) {
        if (status == null) {
            throw new IllegalArgumentException("InitializationAgentResult:: status can not be null!");
        }

        this.status = status;
        if (agent != null) {
            String agentName = agent.getName();
        }
    }

    /**
     * Static, so the last value set is shared by every caller until it is replaced;
     * getClientContext returns null before the first call.
     */
    public static void setClientContext(@NonNull PlatformClientContext clientContext) {
        InitializationAgentResult.clientContext = clientContext;
    }

    @Nullable
    public static PlatformClientContext getClientContext() {
        return clientContext;
    }

    /**
     * Returns true for null, for a context with no Activity behind it, and for an Activity that is
     * finishing or destroyed. Wrappers are unwrapped one level per pass; for example, a
     * ContextWrapper around an Activity yields that Activity on the second pass.
     */
    public static boolean isActivityGone(Context context) {
        Activity activity = null;
        if (context == null) {
            return true;
        } else if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            Context currentContext = context;

            // unwrap ContextWrappers until an Activity is found
            while (true) {
                if (Activity.class.isInstance(currentContext)) {
                    activity = Activity.class.cast(currentContext);
                    break;
                } else if (currentContext instanceof ContextWrapper){
                    Context baseContext = ((ContextWrapper) currentContext).getBaseContext();
                    // A wrapper whose base is itself would loop forever, so the search ends there
                    // with no Activity.
                    if (baseContext != currentContext) {
                        currentContext = baseContext;
                        continue;
                    }
                    activity = null;
                    break;
                } else {
                    activity = null;
                    break;
                }
            }
        }

        if (activity == null) {
            return true;
        } else {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return true;
            } else {
                return false;
            }
        }
    }
}
