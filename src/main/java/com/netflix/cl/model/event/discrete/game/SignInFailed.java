/*
 * Logs a failed sign-in with its AuthType, written through ExtCLUtils onto the object that
 * DiscreteEvent starts with type game.SignInFailed.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sent when a sign-in fails, with the way the player signed in.
 */
public class SignInFailed extends DiscreteEvent {

    @NonNull
    private AuthType authType;

    public SignInFailed(@NonNull final AuthType authType) {
        super();
        this.addContextType("game.SignInFailed");
        this.authType = authType;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jo = super.toJSONObject();
        ExtCLUtils.addObjectToJson(jo, "authType", authType);
        return jo;
    }

}
