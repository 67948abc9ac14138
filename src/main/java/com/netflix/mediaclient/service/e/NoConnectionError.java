/*
 * Service agent that owns the logging connection handler and its single background scheduler.
 * doInit builds the handler and replaces any previous executor. It schedules a state check every
 * 60 seconds after a 60-second wait, plus a one-time delayed check after 30 seconds, hands the
 * executor to the handler, then starts uploads through the session passed in. The other agent
 * methods delegate to the handler, and VolleyError grows a linear back-off from retryCount, which
 * NoConnectionError resets to zero. Apart from TimeoutError, the methods that use networkError
 * assume doInit has run, since the field is null until then.
 */
package com.netflix.mediaclient.service.e;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.service.configuration.ConfigurationAgent;
import com.netflix.mediaclient.service.e.a.b.RequestFactory;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.CryptoUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Logging agent that periodically runs a state check of its logging connection.
 */
public final class NoConnectionError extends com.netflix.mediaclient.service.BaseServiceAgent implements JSONException {
    /**
     * Base unit of the linear back-off in VolleyError, in milliseconds.
     */
    private static final int RETRY_INTERVAL = 60 * 1000; // 60 sec.
    /**
     * Names threads "LoggingAgent #1", "#2" and so on; the counter is static, so an executor
     * created by a later doInit continues the numbering.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "LoggingAgent #" + threadCount.getAndIncrement());
        }
    };

    private NetworkError networkError;

    private final AtomicInteger retryCount = new AtomicInteger();
    /**
     * Never reset, so runDelayedCheck reaches the handler's NetworkError() at most once for this
     * agent, even if doInit runs again.
     */
    private final AtomicBoolean checkScheduled = new AtomicBoolean(false);

    private final Request$ResourceLocationType logger;
    private ScheduledExecutorService executor;

    private Runnable stateCheck = new Runnable() {
        @Override
        public void run() {
            Log.d("nf_log", "Running state check...");
            networkError.ServerError();
            Log.d("nf_log", "Running state check done.");
        }
    };

    public NoConnectionError(@NonNull PlatformClientContext platformClientContext, @NonNull Request$ResourceLocationType logger,
                             @Nullable String[] scopes) {
        super(platformClientContext, scopes);
        this.logger = logger;
    }

    /**
     * Static accessor for the handler; returns null before doInit.
     */
    public static NetworkError NetworkError(NoConnectionError agent) {
        return agent.networkError;
    }

    private void runDelayedCheck() {
        // The lock makes the check and the set one step, so two concurrent callers cannot both
        // pass.
        synchronized (checkScheduled) {
            if (checkScheduled.get()) {
                return;
            }

            checkScheduled.set(true);
        }

        networkError.NetworkError();
    }

    @Override
    public final void NoConnectionError() {
        retryCount.set(0);
    }

    @Override
    public final void ParseError() {
        networkError.NoConnectionError();
    }

    @Override
    public final void doInit() {
        networkError = new valueOf(clientContext, serviceProvider);
        // Stops tasks from an earlier doInit so that state checks are not scheduled twice.
        if (executor != null) {
            executor.shutdownNow();
        }
        executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
        // First run after 60 s, then 60 s from the end of one run to the start of the next.
        executor.scheduleWithFixedDelay(stateCheck, 60 * 1000L, 60 * 1000L, TimeUnit.MILLISECONDS);
        // Do not do this in constructor, executor will be still NULL!
        executor.schedule(this::runDelayedCheck, 30L, TimeUnit.SECONDS);
        networkError.NetworkError(executor);

        // The executor is already running here, so it is shut down before throwing and no
        // scheduled task is left behind.
        if (logger == null) {
            executor.shutdownNow();
            throw new IllegalStateException("SDK logger platform is not initialized!");
        }

        serviceProvider.getAppLifecycle();
        startUploads();
        setStatus(CommonStatus.ok);
    }

    /** The session uploads what it is given once there is a server; without one the SDK sends nothing. */
    private void startUploads() {
        String url;
        try {
            // the client-log endpoint
            url = serviceProvider.getAgent(ConfigurationAgent.class).NoConnectionError().JSONException("/ichnaea/cl2");
        } catch (IllegalStateException noServer) {
            // An IllegalStateException from the configuration lookup means there is no endpoint;
            // uploads are skipped and doInit still sets the status to ok.
            return;
        }
        UserAgent userAgent = serviceProvider.getAgent(UserAgent.class);
        // The request factory is built from the msl-package agent and the user agent, and
        // this::sendNetworkEvent is passed as a callback.
        logger.start(appContext, new RequestFactory(serviceProvider.getAgent(com.netflix.mediaclient.service.msl.values.class), userAgent),
                url, this::sendNetworkEvent, userAgent);
    }

    @Override
    public final void Request$ResourceLocationType() {
        CryptoUtils.resetRandomSeed();
        networkError.Request$ResourceLocationType();
    }

    @Override
    public final void TimeoutError() {
        // Copied to a local so that the null check and the call use the same reference; before
        // doInit this does nothing.
        NetworkError connHandler = networkError;
        if (connHandler != null) {
            connHandler.JSONException();
        }
    }

    @Override
    public final long VolleyError() {
        // Linear back-off: the first call gives 60000 ms, the second 120000, the third 180000,
        // until NoConnectionError resets the count.
        return retryCount.incrementAndGet() * RETRY_INTERVAL;
    }

    @NonNull
    @Override
    public final String getName() {
        return "log";
    }
}
