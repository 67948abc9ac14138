package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Logging context: the deep link the app was opened with, and the version of its format. */
public class DeepLinkInput extends Data {
    private final Boolean fromAction;
    private final String deepLink;
    private final Double version;

    public DeepLinkInput(String deepLink, Double version) {
        this(null, deepLink, version);
    }

    /** fromAction: whether the link was opened by an action of the player (a notification's button). */
    public DeepLinkInput(Boolean fromAction, String deepLink, Double version) {
        this.fromAction = fromAction;
        this.deepLink = deepLink;
        this.version = version;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "fromAction", fromAction);
        ExtCLUtils.addStringToJson(json, "deepLink", deepLink);
        ExtCLUtils.addObjectToJson(json, "version", version);
        return json;
    }
}
