package com.netflix.mediaclient.util.b;

/** Kinds of error the SDK logs; a failure on the device is a client failure. */
public enum AuthFailureError {
    clientFailure
}
