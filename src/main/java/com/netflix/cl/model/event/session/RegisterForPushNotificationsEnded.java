/*
 * Reports the outcome of a push-registration session as a Data event. Its JSON carries a literal
 * type and the registration details: the primitive flags are always present, while token,
 * notificationSettings, registrationType and result appear only when non-null.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.model.PushNotificationsRegistrationType;
import com.netflix.cl.model.event.session.action.RegisterForPushNotifications;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** How a push registration (or revocation) ended: the token, the device's settings and the result. */
public class RegisterForPushNotificationsEnded extends Data {
    /**
     * Held only for getSession; nothing from the session itself reaches this event's JSON.
     */
    private final RegisterForPushNotifications session;
    private final boolean userPrompted;
    private final String token;
    private final String notificationSettings;
    private final boolean isLoggedIn;
    private final PushNotificationsRegistrationType registrationType;
    private final boolean notificationsEnabled;
    private final boolean isTest;
    private final String result;

    /**
     * The arguments are positional and include four booleans and three Strings, so swapping two of
     * the same type still compiles but mislabels them in the log.
     */
    public RegisterForPushNotificationsEnded(RegisterForPushNotifications session, boolean userPrompted, String token,
            String notificationSettings, boolean isLoggedIn, PushNotificationsRegistrationType registrationType,
            boolean notificationsEnabled, boolean isTest, String result) {
        this.session = session;
        this.userPrompted = userPrompted;
        this.token = token;
        this.notificationSettings = notificationSettings;
        this.isLoggedIn = isLoggedIn;
        this.registrationType = registrationType;
        this.notificationsEnabled = notificationsEnabled;
        this.isTest = isTest;
        this.result = result;
    }

    /** The session that this event ends. */
    public RegisterForPushNotifications getSession() {
        return session;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // type is a fixed literal, not the simple class name that Session uses, so renaming this
        // class leaves the logged value unchanged.
        json.put("type", "RegisterForPushNotificationsEnded");
        // The flags are primitives put directly, so false is logged rather than dropped.
        json.put("userPrompted", userPrompted);
        ExtCLUtils.addStringToJson(json, "token", token);
        ExtCLUtils.addStringToJson(json, "notificationSettings", notificationSettings);
        json.put("isLoggedIn", isLoggedIn);
        ExtCLUtils.addObjectToJson(json, "registrationType", registrationType);
        json.put("notificationsEnabled", notificationsEnabled);
        json.put("isTest", isTest);
        ExtCLUtils.addStringToJson(json, "result", result);
        return json;
    }
}
