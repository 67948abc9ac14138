/*
 * Holds an ngpReleaseAccess reply, whose message lies at data.ngpReleaseAccess.message. Keep
 * protects the private field from removal by code shrinking. toString serializes the whole object
 * with Gson, which skips null fields, so a null response prints "GameReleaseResponse={}".
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.util.Request;

public final class GameReleaseResponse {
    @Keep
    private RootResponse response;

    @NonNull
    @Override
    public String toString() {
        return "GameReleaseResponse=" + Request.values().toJson(this);
    }

    public static class RootResponse {
        @SerializedName("data")
        public Data data;
    }

    public static class Data {
        @SerializedName("ngpReleaseAccess")
        public ReleaseNgpAccess releaseNgpAccess;
    }

    public static class ReleaseNgpAccess {
        @SerializedName("message")
        public String message;
    }
}
