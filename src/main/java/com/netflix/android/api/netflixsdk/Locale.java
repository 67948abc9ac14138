package com.netflix.android.api.netflixsdk;

/** The game's text locale, as the game reports it to the SDK. */
public class Locale {
    public String language;
    public String country;
    public String variant;
}
