package com.netflix.cl.model.context.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Logging context: the language the game shows its text in, such as en_US. */
public class GameTextLocale extends Data {
    private final String locale;

    public GameTextLocale(String locale) {
        this.locale = locale;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "locale", locale);
        return json;
    }
}
