/*
 * Stand-in for the analytics SDK that the game reaches under the name BrasaTec (its library is not
 * in the repository, and no registry serves it under these names): only the members that
 * BrasaTecActivityComponent calls. It keeps the configuration, the PIPL consent answer and the
 * session, queues the events recorded while the session is started (an event outside it is refused),
 * and posts them as JSON to the collect URL of the configuration (collectUrl/environmentKey) on a
 * background thread; events stay queued until a post succeeds.
 */
package com.brasatec.android.sdk;

import android.app.Application;
import android.util.Log;

import com.brasatec.android.sdk.consent.ConsentTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DDNA {
    private static final String TAG = "DDNA";
    private static DDNA s_instance;

    private final Configuration m_configuration;
    private final ConsentTracker m_consentTracker = new ConsentTracker();
    private final List<JSONObject> m_queue = new ArrayList<>();
    private final ExecutorService m_uploader = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DDNA upload");
        thread.setDaemon(true);
        return thread;
    });
    private String m_userId;
    private String m_sessionId;

    private DDNA(Configuration configuration) {
        m_configuration = configuration;
    }

    public static synchronized DDNA initialise(Configuration configuration) {
        s_instance = new DDNA(configuration);
        return s_instance;
    }

    public static synchronized DDNA instance() {
        if (s_instance == null) {
            throw new IllegalStateException("DDNA.initialise has not been called");
        }
        return s_instance;
    }

    public void isPiplConsentRequired(ConsentTracker.Callback callback) {
        m_consentTracker.isPiplConsentRequired(callback);
    }

    public void setPiplConsent(boolean useConsent, boolean exportConsent) {
        m_consentTracker.setPiplConsent(useConsent, exportConsent);
    }

    public synchronized void startSdk(String userId) {
        m_userId = userId;
        m_sessionId = UUID.randomUUID().toString();
    }

    public synchronized void stopSdk() {
        m_sessionId = null;
    }

    public synchronized boolean isStarted() {
        return m_sessionId != null;
    }

    /** Queues the event for upload; an event is not kept when the player refused its use. */
    public synchronized void recordEvent(Event event) {
        if (!isStarted()) {
            throw new IllegalStateException("DDNA.startSdk has not been called");
        }
        if (!m_consentTracker.allowsCollection()) {
            return;
        }
        try {
            m_queue.add(new JSONObject().put("eventName", event.name).put("userID", m_userId)
                    .put("sessionID", m_sessionId).put("eventTimestamp", System.currentTimeMillis())
                    .put("eventParams", event.params));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        m_uploader.execute(this::upload);
    }

    private void upload() {
        List<JSONObject> batch;
        synchronized (this) {
            batch = new ArrayList<>(m_queue);
        }
        if (batch.isEmpty()) {
            return;
        }
        try {
            byte[] body = new JSONObject().put("eventList", new JSONArray(batch)).toString().getBytes(StandardCharsets.UTF_8);
            URL url = new URL(m_configuration.collectUrl + "/" + m_configuration.environmentKey);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            if (status / 100 != 2) {
                throw new IOException("collect answered " + status);
            }
            synchronized (this) {
                m_queue.removeAll(batch);
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "events not sent, kept for the next upload: " + e);
        }
    }

    public static class Configuration {
        final Application application;
        final String environmentKey;
        final String collectUrl;
        final String engageUrl;

        public Configuration(Application application, String environmentKey, String collectUrl, String engageUrl) {
            this.application = application;
            this.environmentKey = environmentKey;
            this.collectUrl = collectUrl;
            this.engageUrl = engageUrl;
        }
    }
}
