/*
 * Represents a cloud-save read as a discrete event. The constructor tags the context type
 * "game.CloudSaveReadRequest" and stores five values. toJSONObject starts from the parent's JSON
 * and adds each value under its own field name. The size and the two enums go through
 * addObjectToJson, and the nullable strings go through addStringToJson.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.CloudSaveReadType;
import com.netflix.cl.model.game.CloudSaveRequestStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cloud Save Read Request
 * Sent when reading cloud saves.
 */
public class CloudSaveReadRequest extends DiscreteEvent {

    @Nullable
    private Double payloadSize;

    @NonNull
    private CloudSaveRequestStatus eventStatus;

    @NonNull
    private CloudSaveReadType eventName;

    @Nullable
    private String slotId;

    @Nullable
    private String responseCode;

    public CloudSaveReadRequest(
        @Nullable final Double payloadSize,
        @NonNull final CloudSaveRequestStatus eventStatus,
        @NonNull final CloudSaveReadType eventName,
        @Nullable final String slotId,
        @Nullable final String responseCode
    ) {
        super();
        this.
        addContextType("game.CloudSaveReadRequest");

        this.payloadSize = payloadSize;
        this.eventStatus = eventStatus;
        this.eventName = eventName;
        this.slotId = slotId;
        this.responseCode = responseCode;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent is serialized first, so the fields added here sit alongside the base event's
        // fields in one object.
        JSONObject jo = super.toJSONObject();
        // payloadSize is a nullable boxed Double, so it is passed as an Object rather than a
        // primitive.
        ExtCLUtils.addObjectToJson(jo, "payloadSize", payloadSize);
        ExtCLUtils.addObjectToJson(jo, "eventStatus", eventStatus);
        ExtCLUtils.addObjectToJson(jo, "eventName", eventName);
        ExtCLUtils.addStringToJson(jo, "slotId", slotId);
        ExtCLUtils.addStringToJson(jo, "responseCode", responseCode);

        return jo;
    }

}
