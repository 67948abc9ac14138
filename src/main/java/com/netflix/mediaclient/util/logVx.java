package com.netflix.mediaclient.util;

import android.content.Context;
import android.media.MediaDrm;

/** Widevine's levels (L3 runs the MediaDrm in software), and the MSL client's log blobs. */
public final class logVx {
    private logVx() {
    }

    public static void NetworkError(MediaDrm mediaDrm) {
        mediaDrm.setPropertyString("securityLevel", "L3");
    }

    /** A log blob that the MSL client hands over goes to the log. */
    public static void valueOf(Context context, String logBlob) {
        com.netflix.mediaclient.Log.debug("nf_msl", logBlob);
    }
}
