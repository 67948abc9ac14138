package com.netflix.mediaclient.util;

/**
 * A crypto session of the device's DRM, as the MSL client's session crypto
 * (com.netflix.msl.client.e.SessionCrypto) opens, uses and closes it.
 */
public interface logV {
}
