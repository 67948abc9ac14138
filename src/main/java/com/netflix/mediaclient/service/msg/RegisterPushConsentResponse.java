/*
 * Parses a register-consent response string into a nested root, data and registerPushConsent tree,
 * using the parser returned by Request.values(). The JSON key "infos" fills a list of
 * PushDeviceInfoOutput entries.
 */
package com.netflix.mediaclient.service.msg;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.util.Request;

import java.util.List;

public final class RegisterPushConsentResponse {
    public RootResponse root;

    public RegisterPushConsentResponse(@NonNull String str) {
        // Parsing happens at once in the constructor, and any key missing from the JSON leaves the
        // matching field null.
        this.root = Request.values().fromJson(str, RootResponse.class);
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public static class Data {
        @SerializedName("registerPushConsent")
        public RegisterPushConsent registerPushConsent;
    }

    // Gson maps these fields by their names.
    public class RegisterPushConsent {
        /**
         * The JSON key "infos" fills this field even though the field has another name.
         */
        @SerializedName("infos")
        public List<PushDeviceInfoOutput> NetworkError;
        public RegisterPushConsentResponse AuthFailureError;
    }
}
