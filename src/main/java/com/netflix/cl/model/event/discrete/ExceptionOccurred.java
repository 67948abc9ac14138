/*
 * Logs an exception as a discrete event of type ExceptionOccurred, carrying whether it was fatal
 * and the error text.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/** An exception, as the JSON of its error. */
public class ExceptionOccurred extends DiscreteEvent {
    private final boolean fatal;
    private final String error;

    public ExceptionOccurred(boolean fatal, String error) {
        this.fatal = fatal;
        this.error = error;
        addContextType("ExceptionOccurred");
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        json.put("fatal", fatal);
        // This is put directly, not through ExtCLUtils. Because org.json's put removes a key whose
        // value is null, a null error leaves no error key.
        json.put("error", error);
        return json;
    }
}
