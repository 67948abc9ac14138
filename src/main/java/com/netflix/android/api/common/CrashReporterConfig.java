package com.netflix.android.api.common;

/** Crash-reporter settings that the SDK hands to a game. */
public class CrashReporterConfig {
}
