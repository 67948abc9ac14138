// Stand-in for the device's DRM (Android's MediaDrm with Google's Widevine plug-in), which
// Robolectric does not emulate: it has no MediaDrm shadow, and its framework leaves MediaDrm's
// native calls empty (no scheme supported, no properties). A Robolectric shadow of MediaDrm,
// registered for every test and the start command in src/test/resources/robolectric.properties:
// the device supports Widevine and has one device-unique ID for the run (setting a DRM's security
// level stays the framework's empty call). A test may take Widevine off the device
// (setSupported(false)): the scheme is then unsupported and opening a DRM of it fails as on such a
// device.
package com.netflix.standin;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.SecureRandom;

@Implements(MediaDrm.class)
public class WidevineDrm {
    private static final byte[] DEVICE_UNIQUE_ID = new byte[32];
    private static volatile boolean supported = true;

    static {
        new SecureRandom().nextBytes(DEVICE_UNIQUE_ID);
    }

    /** Whether the device has Widevine (it has unless a test takes it off; a test puts it back). */
    public static void setSupported(boolean widevine) {
        supported = widevine;
    }

    @Implementation
    protected static boolean isCryptoSchemeSupportedNative(byte[] uuid, String mimeType, int securityLevel) {
        return supported;
    }

    @Implementation
    protected void native_setup(Object mediaDrm, byte[] uuid, String packageName) throws UnsupportedSchemeException {
        if (!supported) {
            throw new UnsupportedSchemeException("Widevine is not supported on this device");
        }
    }

    @Implementation
    protected byte[] getPropertyByteArray(String name) {
        return MediaDrm.PROPERTY_DEVICE_UNIQUE_ID.equals(name) ? DEVICE_UNIQUE_ID.clone() : null;
    }
}
