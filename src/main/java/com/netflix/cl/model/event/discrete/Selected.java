/*
 * Logs a selection: the selected view, the optional view it sits in, the command given and
 * optional tracking info, all written onto the object that DiscreteEvent has started with type
 * Selected.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The user selected a view inside another, giving a command, with the tracking info of what it shows. */
public class Selected extends DiscreteEvent {
    private final AppView view;
    @Nullable
    private final AppView parentView;
    private final CommandValue command;
    @Nullable
    private final TrackingInfo trackingInfo;

    public Selected(AppView view, @Nullable AppView parentView, CommandValue command, @Nullable TrackingInfo trackingInfo) {
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.trackingInfo = trackingInfo;
        addContextType("Selected");
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // view and command are required: name() is called on each without a check, so a null in
        // either throws a NullPointerException.
        json.put("view", view.name());
        // parentView is optional; when it is null, the key is left out rather than written as
        // null.
        if (parentView != null) {
            json.put("parentView", parentView.name());
        }
        json.put("command", command.name());
        // The same guard as in Presented: trackingInfo.toJSONObject() would throw on null, so a
        // missing value just omits the key.
        if (trackingInfo != null) {
            ExtCLUtils.addJsonToJson(json, "trackingInfo", trackingInfo.toJSONObject());
        }
        return json;
    }
}
