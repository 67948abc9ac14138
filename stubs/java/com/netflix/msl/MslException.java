// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: an
// error of the MSL layer.
package com.netflix.msl;

public class MslException extends Exception {
    public MslException(String message) {
        super(message);
    }
}
