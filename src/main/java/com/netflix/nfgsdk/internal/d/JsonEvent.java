package com.netflix.nfgsdk.internal.d;

import android.text.TextUtils;

import com.a.c.ParseError;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEvent extends DiscreteEvent {
    private boolean valid;
    private final JSONObject json;
    private static int key = 66;
    private static int counter;
    private static int state = 1;

    public JsonEvent(String eventType, String eventJson) {
        this.valid = true;
        this.json = parseJson(eventType, eventJson);

        if (this.valid) {
            this.addContextType(eventType);
        } else {
            this.addContextType("ExceptionOccurred");
        }
    }

    private JSONObject parseJson(String eventType, String eventJson) {
        JSONObject json;
        try {
            json = new JSONObject(eventJson);
            valid = true;
        } catch (JSONException ex) {
            Map<String, String> map = new HashMap<>();
            map.put(decode(5 - TextUtils.indexOf("", "", 0), android.os.Process.getGidForName("") + 177, true,
                            -TextUtils.indexOf("", '0', 0), "\ufff7\u0004\u0001\u0004\u0004").intern(),
                    String.format("Error parsing event json for type %s. ", eventType) + ex.getMessage());
            valid = false;
            return new JSONObject(map);
        }
        int localState = counter + 65;
        state = localState % 128;
        if (localState % 2 != 0) {
            return json;
        } else {
            int i = 0;
            i /= 0;
            return json;
        }
    }

    @Override
    public final JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObject = super.toJSONObject();
        Iterator<String> keys = this.json.keys();

        while (keys.hasNext()) {
            int localCounter = counter + 91;
            state = localCounter % 128;
            String name = keys.next();

            Object value = this.json.get(name);
            if (value instanceof JSONObject) {
                localCounter = counter + 41;
                state = localCounter % 128;
                boolean fail = localCounter % 2 == 0;
                ExtCLUtils.addJsonToJson(jsonObject, name, (JSONObject) value);
                if (fail) {
                    throw new NullPointerException();
                }
                continue;
            }

            if (value instanceof JSONArray) {
                ExtCLUtils.addJsonArrayToJson(jsonObject, name, (JSONArray) value);
                continue;
            }

            ExtCLUtils.addObjectToJson(jsonObject, name, value);
        }

        return jsonObject;
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decode(int length, int shift, boolean reverse, int rotate, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;

        synchronized (ParseError.AuthFailureError) {
            char[] decoded = new char[length];
            ParseError.valueOf = 0;

            while (ParseError.valueOf < length) {
                ParseError.values = source[ParseError.valueOf];
                decoded[ParseError.valueOf] = (char) (ParseError.values + shift);
                decoded[ParseError.valueOf] = (char) (decoded[ParseError.valueOf] - key);
                ++ParseError.valueOf;
            }

            char[] buffer;
            if (rotate > 0) {
                ParseError.NetworkError = rotate;
                buffer = new char[length];
                System.arraycopy(decoded, 0, buffer, 0, length);
                System.arraycopy(buffer, 0, decoded, length - ParseError.NetworkError, ParseError.NetworkError);
                System.arraycopy(buffer, ParseError.NetworkError, decoded, 0, length - ParseError.NetworkError);
            }

            if (reverse) {
                buffer = new char[length];

                for (ParseError.valueOf = 0; ParseError.valueOf < length; ++ParseError.valueOf) {
                    buffer[ParseError.valueOf] = decoded[length - ParseError.valueOf - 1];
                }

                decoded = buffer;
            }

            return new String(decoded);
        }
    }
}
