package com.netflix.mediaclient.service.e;

import androidx.annotation.NonNull;

import com.netflix.cl.Logger;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's logging session: receives the event batches that client logging flushes and keeps
 * them until they are uploaded to the logging endpoint. The upload needs the SDK's event
 * transport, which this build does not have yet, so the batches stay here.
 */
public final class Request$ResourceLocationType implements Logger.Platform {
    private final List<JSONObject> batches = new ArrayList<>();

    @Override
    public synchronized void send(@NonNull JSONObject batch) {
        batches.add(batch);
    }
}
