package com.netflix.mediaclient.service.e;

import com.netflix.cl.Logger;
import com.netflix.mediaclient.service.ServiceProvider;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The logging agent's connection handler: moves the collected events to the logging session at
 * each check (periodic, delayed first check, network change, app going to the back or front).
 */
public final class valueOf implements NetworkError {
    private final PlatformClientContext clientContext;
    private final ServiceProvider serviceProvider;
    private ScheduledExecutorService executor;

    public valueOf(PlatformClientContext clientContext, ServiceProvider serviceProvider) {
        this.clientContext = clientContext;
        this.serviceProvider = serviceProvider;
    }

    private void check() {
        if (executor != null) {
            executor.execute(Logger.INSTANCE::flush);
        } else {
            Logger.INSTANCE.flush();
        }
    }

    /** Network changed. */
    @Override
    public void JSONException() {
        check();
    }

    /** The delayed first check. */
    @Override
    public void NetworkError() {
        check();
    }

    @Override
    public void NetworkError(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    /** The app went to the back: what is collected goes out before the process may end. */
    @Override
    public void NoConnectionError() {
        check();
    }

    /** The app came to the front. */
    @Override
    public void Request$ResourceLocationType() {
        check();
    }

    /** The periodic state check. */
    @Override
    public void ServerError() {
        check();
    }
}
