// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// error header of an MSL reply, as the MSL client's error handlers (com.netflix.msl.client.d) read
// it. The plain transport of the stand-in carries no MSL messages, so no reply brings one.
package com.netflix.msl.e;

public interface values {
    /** The error's internal code, which picks its handler. */
    int NetworkError();

    /** The error's message. */
    String NoConnectionError();

    /** The error's response code. */
    ResponseCode values();

    interface ResponseCode {
        /** The response code as a number. */
        int valueOf();
    }
}
