/*
 * Gson model that reads one boolean from the JSON key "success".
 */
package com.netflix.mediaclient.service.msg;

import com.google.gson.annotations.SerializedName;

public class PushDeviceInfoOutput {
    @SerializedName("success")
    public boolean success;
}
