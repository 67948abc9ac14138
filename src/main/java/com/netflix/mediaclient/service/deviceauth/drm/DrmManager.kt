package com.netflix.mediaclient.service.deviceauth.drm

import com.netflix.mediaclient.service.configuration.c.valueOf

/** The device's DRM set up as MSL's crypto provider (configuration/c/TimeoutError over Widevine). */
interface DrmManager : valueOf {
    /** Hears whether the DRM got ready for MSL. */
    interface Callback : valueOf.AuthFailureError
}
