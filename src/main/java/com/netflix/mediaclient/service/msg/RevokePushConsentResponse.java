/*
 * Parses a revoke-consent response string into a nested root, data and revokePushConsent tree,
 * using the parser returned by Request.values(). The JSON key "infos" fills a list of
 * PushDeviceInfoOutput entries.
 */
package com.netflix.mediaclient.service.msg;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.util.Request;

import java.util.List;

public final class RevokePushConsentResponse {
    public RootResponse root;

    public RevokePushConsentResponse(@NonNull String str) {
        // Parsing happens at once in the constructor, and any missing key leaves its field null.
        this.root = Request.values().fromJson(str, RootResponse.class);
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public static class Data {
        @SerializedName("revokePushConsent")
        public RevokePushConsent revokePushConsent;
    }

    // Gson maps these fields by their names.
    public class RevokePushConsent {
        /**
         * Fed from the JSON key "infos" even though the field has another name.
         */
        @SerializedName("infos")
        public List<PushDeviceInfoOutput> AuthFailureError;
        public RevokePushConsentResponse values;
    }
}
