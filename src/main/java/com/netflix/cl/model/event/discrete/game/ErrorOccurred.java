/*
 * Logs a game error as a discrete event carrying an ErrorType and an Error. toJSONObject adds
 * errorType under a literal name. It adds the error under a key that decode builds at runtime from
 * the static cipherChars table. The decode runs in fixed stages, each guarded by a parameter, and
 * uses ServerError.values as a shared loop counter under a lock.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.a.c.ServerError;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs a game error.
 */
public class ErrorOccurred extends DiscreteEvent {

    private static int flowSeed;
    private static int flowState = 1;
    /**
     * Source table that decode copies a slice from; params give the slice's start and length.
     */
    private static char[] cipherChars = {};

    @NonNull
    private ErrorType errorType;

    @NonNull
    private com.netflix.cl.model.game.Error error;

    public ErrorOccurred(@NonNull final ErrorType errorType, @NonNull final com.netflix.cl.model.game.Error error) {
        super();
        this.addContextType("game.ErrorOccurred");
        this.errorType = errorType;
        this.error = error;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String mask, int[] params, boolean reverse) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            String result;
            // The loop counter is a shared static field, so decoding is serialized on this lock to
            // stop concurrent calls from clobbering it.
            synchronized (ServerError.NetworkError) {
                // params holds four ints in order: offset into cipherChars, length, shift and
                // rotation.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(cipherChars, offset, chars, 0, length);
                // Each output char is twice the input plus its mask bit, minus the previous output
                // char: inputs 50 and 60 with mask bits 1 and 0 give 101, then 120 - 101 = 19.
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
                // This moves the first rotation chars to the end: "abcde" with rotation 2 becomes
                // "cdeab".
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
                // The shift step runs last, after any rotation and reversal, and subtracts the
                // shift from every char.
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
            // Checked exceptions such as the unsupported-encoding one leave decode unchanged,
            // without needing a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parity of flowSeed + 45 picks the branch; both branches add errorType the same way
        // and differ only in the reverse flag.
        int state = flowSeed + 45;
        flowState = state % 128;
        JSONObject jo;
        String key;
        if (state % 2 == 0) {
        jo = super.toJSONObject();
        ExtCLUtils.addObjectToJson(jo, "errorType", errorType);
        key = decode("", new int[]{}, false);} else {
        jo = super.toJSONObject();
        ExtCLUtils.addObjectToJson(jo, "errorType", errorType);
        key = decode("", new int[]{}, true);}
        ExtCLUtils.addObjectToJson(jo, key
                .intern(), error);
        return jo;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

}
