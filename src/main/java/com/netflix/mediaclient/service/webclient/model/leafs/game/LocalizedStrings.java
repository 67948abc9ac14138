package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.annotations.SerializedName;

/** A text the server localized for the player. */
public class LocalizedStrings {
    @SerializedName("value")
    public String value;
}
