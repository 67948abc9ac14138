package com.netflix.mediaclient.service.error.a;

/** Where a reported error comes from (ErrorCategory): the DRM errors of MSL's device authentication. */
public enum values {
    msl
}
