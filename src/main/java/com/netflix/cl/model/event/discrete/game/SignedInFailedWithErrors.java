package com.netflix.cl.model.event.discrete.game;

import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.a.c.logV;
import com.netflix.cl.model.game.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign in failure that carries an error.
 */
public class SignedInFailedWithErrors extends SignInFailed {

    private static int flowState;
    private static int flowSeed = 1;
    private static char[] cipherTable = {};
    private static char gridSize = '\u0002';

    @NonNull
    private com.netflix.cl.model.game.Error error;

    public SignedInFailedWithErrors(@NonNull final com.netflix.cl.model.game.Error error, @NonNull final AuthType authType) {
        super(authType);
        this.addContextType("game.SignedInFailedWithErrors");
        this.error = error;
    }

    // Decodes an obfuscated string constant, two characters at a time through a grid table.
    private static String decode(String encoded, byte offset, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (logV.NoConnectionError) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (chars[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                logV.values = 0;
                while (true) {
                    int index = logV.values;
                    if (index >= pairedLength) {
                        break;
                    }
                    logV.valueOf = chars[index];
                    logV.AuthFailureError = chars[logV.values + 1];
                    if (logV.valueOf == logV.AuthFailureError) {
                        decoded[logV.values] = (char) (logV.valueOf - offset);
                        decoded[logV.values + 1] = (char) (logV.AuthFailureError - offset);
                    } else {
                        logV.NetworkError = logV.valueOf / size;
                        logV.Request$ResourceLocationType = logV.valueOf % size;
                        logV.JSONException = logV.AuthFailureError / size;
                        logV.Request = logV.AuthFailureError % size;
                        if (logV.Request$ResourceLocationType == logV.Request) {
                            logV.NetworkError = (logV.NetworkError + size - 1) % size;
                            logV.JSONException = (logV.JSONException + size - 1) % size;
                            int first = logV.NetworkError * size + logV.Request$ResourceLocationType;
                            int second = logV.JSONException * size + logV.Request;
                            int position = logV.values;
                            decoded[position] = table[first];
                            decoded[position + 1] = table[second];
                        } else if (logV.NetworkError == logV.JSONException) {
                            logV.Request$ResourceLocationType = (logV.Request$ResourceLocationType + size - 1) % size;
                            logV.Request = (logV.Request + size - 1) % size;
                            int first = logV.NetworkError * size + logV.Request$ResourceLocationType;
                            int second = logV.JSONException * size + logV.Request;
                            int position = logV.values;
                            decoded[position] = table[first];
                            decoded[position + 1] = table[second];
                        } else {
                            int first = logV.NetworkError * size + logV.Request;
                            int second = logV.JSONException * size + logV.Request$ResourceLocationType;
                            int position = logV.values;
                            decoded[position] = table[first];
                            decoded[position + 1] = table[second];
                        }
                    }
                    logV.values += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            result = new String(decoded);
        }
        return result;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        int state = flowSeed + 79;
        flowState = state % 128;
        JSONObject jo;
        byte offset;
        int length;
        if (state % 2 != 0) {
            jo = super.toJSONObject();
            offset = (byte) ((byte) KeyEvent.getModifierMetaStateMask() * 19);
            length = 3 / View.MeasureSpec.makeMeasureSpec(1, 0);
        } else {
            jo = super.toJSONObject();
            offset = (byte) (93 - (byte) KeyEvent.getModifierMetaStateMask());
            length = View.MeasureSpec.makeMeasureSpec(0, 0) + 5;
        }
        ExtCLUtils.addObjectToJson(jo, decode("", offset, length).intern(), error);
        int nextState = flowState + 109;
        flowSeed = nextState % 128;
        return jo;
    }

}
