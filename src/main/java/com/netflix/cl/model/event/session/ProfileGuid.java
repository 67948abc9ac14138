package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The session of one profile: client logging starts it when the current profile changes. */
public class ProfileGuid extends Session {
    private final String profileGuid;

    public ProfileGuid(String profileGuid) {
        this.profileGuid = profileGuid;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "profileGuid", profileGuid);
        return json;
    }
}
