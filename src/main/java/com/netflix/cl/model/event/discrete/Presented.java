/*
 * Logs that a view was shown, writing the view's name, whether it was modal and, when present, the
 * tracking info as a nested JSON object.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A view was shown to the user (an impression), with the tracking info of what it shows. */
public class Presented extends DiscreteEvent {
    private final AppView view;
    private final boolean isModal;
    @Nullable
    private final TrackingInfo trackingInfo;

    public Presented(AppView view, boolean isModal, @Nullable TrackingInfo trackingInfo) {
        this.view = view;
        this.isModal = isModal;
        this.trackingInfo = trackingInfo;
        addContextType("Presented");
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // view has no null check, so it must be set: a null view makes name() throw a
        // NullPointerException here.
        json.put("view", view.name());
        json.put("isModal", isModal);
        // Only a non-null trackingInfo is converted, because toJSONObject is called on it before
        // ExtCLUtils gets it. Otherwise the key is omitted.
        if (trackingInfo != null) {
            ExtCLUtils.addJsonToJson(json, "trackingInfo", trackingInfo.toJSONObject());
        }
        return json;
    }
}
