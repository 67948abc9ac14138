package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.annotations.SerializedName;

/** A gamer access token the server renewed. */
public class NGPAccessToken {
    @SerializedName("token")
    public String token;
}
