package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a.c.ServerError;
import com.netflix.cl.util.ExtCLUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a debug event carrying an arbitrary json payload and additional properties.
 */
public class DebugEvent extends DiscreteEvent {

    private static char[] cipherChars = {};

    private JSONObject data;

    private Map<String, Object> additionalProperties = new HashMap<>();

    public DebugEvent(@Nullable final JSONObject data) {
        super();
        this.addContextType("DebugEvent");
        this.data = data;
    }

    // Decodes an obfuscated string constant.
    private static String decode(boolean reverse, String mask, int[] params) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (ServerError.NetworkError) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(cipherChars, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    ServerError.values = 0;
                    char previous = '\0';
                    while (true) {
                        int index = ServerError.values;
                        if (index >= length) {
                            break;
                        }
                        if (maskBytes[index] == 1) {
                            unmasked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unmasked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unmasked[index];
                        ServerError.values = index + 1;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ServerError.values = 0;
                    while (true) {
                        int index = ServerError.values;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        ServerError.values = index + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ServerError.values = 0;
                    while (true) {
                        int index = ServerError.values;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= shift;
                        ServerError.values = index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();

        JSONObject extensionJson = new JSONObject();
        if (data != null) {
            extensionJson.put(decode(true, "\u0001\u0001\u0001\u0001", new int[]{}).intern(), data);
        }
        // add any additional properties
        for (Map.Entry<String, Object> kv : additionalProperties.entrySet()) {
            ExtCLUtils.addObjectToJson(extensionJson, kv.getKey(), kv.getValue());
        }

        json.put(decode(false, "", new int[]{}).intern(), extensionJson.toString());

        return json;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
