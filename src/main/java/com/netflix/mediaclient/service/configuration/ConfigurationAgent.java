package com.netflix.mediaclient.service.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.BaseServiceAgent;
import com.netflix.mediaclient.service.configuration.c.ServerError;
import com.netflix.mediaclient.util.HkdfParameters;
import com.netflix.mediaclient.service.webclient.model.leafs.ConsolidatedLoggingSessionSpecification;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The device configuration: the server the SDK talks to and the logging specification.
 * <p>
 * The server's base URL is a setting, the "api_base_url" entry of the SDK's preferences
 * (PreferenceUtils), read when the agent starts. The agent then fetches the device configuration
 * from the server (configuration/b: a GET of the API with method=get, sent by the network agent)
 * and is ready once the server answered; without a server, or with the server failing the request,
 * the agent fails and so does the SDK's start. Offline it fetches nothing and is ready, so that a
 * player who signed in before can play offline.
 */
public final class ConfigurationAgent extends BaseServiceAgent {
    public static final String BASE_URL_SETTING = "api_base_url";

    private String baseUrl;
    private final List<ConsolidatedLoggingSessionSpecification> loggingSpecifications = new ArrayList<>();
    private final com.netflix.mediaclient.service.configuration.b.NetworkError requests;

    public ConfigurationAgent(@NonNull PlatformClientContext clientContext) {
        super(clientContext, null);
        requests = new com.netflix.mediaclient.service.configuration.b.NetworkError(clientContext.values(), this);
    }

    @Override
    public String getName() {
        return "config";
    }

    @Override
    public void doInit() {
        baseUrl = PreferenceUtils.getString(getAppContext(), BASE_URL_SETTING, null);
        if (!HkdfParameters.isNetworkConnected(getAppContext())) {
            setStatus(CommonStatus.ok);
            return;
        }
        // Without a server the request has no URL: that throws, and the agent's init fails.
        sendNetworkEvent(requests.values(null, Collections.singletonList("ngpConfig"), this::onConfiguration));
    }

    private synchronized void onConfiguration(ServerError configData, Status status) {
        if (configData != null) {
            loggingSpecifications.addAll(configData.AuthFailureError.consolidatedLoggingSpecification);
        }
        setStatus(status);
    }

    /**
     * The device's ESN provider, or null. esn/NetworkError makes it through the obfuscator's hidden
     * class names, which this build cannot resolve, so there is none and the configuration request
     * goes without the ESN.
     */
    @Nullable
    public com.netflix.mediaclient.service.configuration.esn.AuthFailureError Request$ResourceLocationType() {
        return null;
    }

    /** The server's URLs, or a resolver that has none before the agent started. */
    @NonNull
    public Endpoints NoConnectionError() {
        return new Endpoints(baseUrl);
    }

    /** The logging specification of one event, or null if the configuration has none. */
    @Nullable
    public synchronized ConsolidatedLoggingSessionSpecification JSONException(String eventName) {
        for (ConsolidatedLoggingSessionSpecification specification : loggingSpecifications) {
            if (eventName != null && eventName.equals(specification.eventName)) {
                return specification;
            }
        }
        return null;
    }

    /** Resolves paths against the server's base URL. */
    public static final class Endpoints {
        @Nullable
        private final String baseUrl;

        Endpoints(@Nullable String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @NonNull
        public String JSONException(@NonNull String path) {
            if (baseUrl == null || baseUrl.isEmpty()) {
                throw new IllegalStateException("No server is set (setting " + BASE_URL_SETTING + ")");
            }
            return baseUrl.endsWith("/") && path.startsWith("/") ? baseUrl + path.substring(1) : baseUrl + path;
        }

        @NonNull
        public URL values(@NonNull String path) {
            try {
                return new URL(JSONException(path));
            } catch (MalformedURLException e) {
                throw new IllegalStateException("Bad server URL", e);
            }
        }

        @NonNull
        public URL NetworkError(@NonNull String path) {
            return values(path);
        }
    }
}
