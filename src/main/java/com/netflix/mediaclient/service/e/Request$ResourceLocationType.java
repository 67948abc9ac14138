package com.netflix.mediaclient.service.e;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netflix.cl.Logger;
import com.netflix.mediaclient.c.NetworkError;
import com.netflix.mediaclient.service.e.a.b.RequestFactory;
import com.netflix.mediaclient.service.user.UserAgent;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's logging session: receives the event batches that client logging flushes and uploads
 * each to the client-log endpoint, on behalf of the current profile (RequestFactory makes the
 * upload request: through MSL, or as a plain web request). The batches wait here until the logging
 * agent starts the uploads (there is no server before), and a batch whose upload failed goes again
 * with the next one.
 */
public final class Request$ResourceLocationType implements Logger.Platform, com.netflix.mediaclient.service.e.a.valueOf {
    /** The batches not delivered yet, by upload tag. */
    private final Map<String, JSONObject> batches = new LinkedHashMap<>();
    private final Set<String> sending = new HashSet<>();
    private int lastTag;

    private Context context;
    private RequestFactory requests;
    private String url;
    private com.netflix.mediaclient.service.b.valueOf sender;
    private UserAgent userAgent;

    /** Starts the uploads, to the given URL through the sender (the network agent). */
    public synchronized void start(@NonNull Context context, @NonNull RequestFactory requests, @NonNull String url,
                                   @NonNull com.netflix.mediaclient.service.b.valueOf sender, @NonNull UserAgent userAgent) {
        this.context = context;
        this.requests = requests;
        this.url = url;
        this.sender = sender;
        this.userAgent = userAgent;
        upload();
    }

    @Override
    public synchronized void send(@NonNull JSONObject batch) {
        batches.put(String.valueOf(++lastTag), batch);
        upload();
    }

    private void upload() {
        if (requests == null) {
            return;
        }
        String userId = userAgent.isReady() ? userAgent.getCurrentProfileGuid() : null;
        for (String tag : new ArrayList<>(batches.keySet())) {
            if (sending.add(tag)) {
                NetworkError request = requests.create(context, userId, tag, url, this);
                request.setBody(batches.get(tag).toString().getBytes(StandardCharsets.UTF_8));
                sender.values(request);
            }
        }
    }

    @Override
    public synchronized void onEventsDelivered(String tag) {
        batches.remove(tag);
        sending.remove(tag);
    }

    @Override
    public synchronized void onEventsDeliveryFailed(String tag) {
        sending.remove(tag);
    }
}
