package com.netflix.mediaclient.android.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the calling thread, on a pool shared by all its users.
 */
public final class JSONException {
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "nf_background");
        thread.setDaemon(true);
        return thread;
    });

    public void valueOf(Runnable runnable) {
        executor.execute(runnable);
    }
}
