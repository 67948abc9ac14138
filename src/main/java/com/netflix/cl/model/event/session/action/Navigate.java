/*
 * Session for moving from view to targetView, tagged by Session as session "Navigate". It adds
 * both views through addObjectToJson and, when they are set, the command by its name() and
 * trackingInfo as a nested JSONObject.
 */
package com.netflix.cl.model.event.session.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The player moves from one screen or control to another (e.g. a button to the screen it opens). */
public class Navigate extends Session {
    private final AppView view;
    private final AppView targetView;
    @Nullable
    private final CommandValue command;
    @Nullable
    private final TrackingInfo trackingInfo;

    /**
     * view and targetView are not null-checked here; addObjectToJson simply skips a null one.
     */
    public Navigate(AppView view, AppView targetView, @Nullable CommandValue command, @Nullable TrackingInfo trackingInfo) {
        this.view = view;
        this.targetView = targetView;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "targetView", targetView);
        // command is written through name(), so the logged text follows the constant's name; a
        // null command leaves the key out.
        if (command != null) json.put("command", command.name());
        if (trackingInfo != null) json.put("trackingInfo", trackingInfo.toJSONObject());
        return json;
    }
}
