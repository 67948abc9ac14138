// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// MSL client's context, as the client hands it to the handlers of MSL error replies
// (com.netflix.msl.client.d): the client's callbacks, and the client's own answer to an error
// 106030. The plain transport of the stand-in has no MSL error replies, so it makes none.
package com.netflix.msl.client;

public interface valueOf {
    /** The callbacks that the client was given (com.netflix.mediaclient.service.msl.MslCallbacks). */
    com.netflix.msl.client.e.Request$ResourceLocationType getLogTag();

    /** The client's answer to an error 106030. */
    void ServerError();
}
