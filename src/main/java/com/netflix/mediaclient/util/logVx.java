package com.netflix.mediaclient.util;

import android.media.MediaDrm;

/** Widevine's levels: L3 runs the MediaDrm in software. */
public final class logVx {
    private logVx() {
    }

    public static void NetworkError(MediaDrm mediaDrm) {
        mediaDrm.setPropertyString("securityLevel", "L3");
    }
}
