// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: an
// error reply of the MSL server.
package com.netflix.msl;

public class MslErrorException extends Exception {
    public MslErrorException(String message) {
        super(message);
    }
}
