/*
 * Records a shown view as a Session, whose base JSON tags it with session "Presentation" from the
 * class's simple name. It then adds view through addObjectToJson and trackingInfo as a nested
 * JSONObject.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A view is shown to the player, until the session ends. */
public class Presentation extends Session {
    private final AppView view;
    @Nullable
    private final TrackingInfo trackingInfo;

    public Presentation(AppView view, @Nullable TrackingInfo trackingInfo) {
        this.view = view;
        this.trackingInfo = trackingInfo;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        // A null tracking info leaves the key out rather than writing JSON null.
        if (trackingInfo != null) json.put("trackingInfo", trackingInfo.toJSONObject());
        return json;
    }
}
