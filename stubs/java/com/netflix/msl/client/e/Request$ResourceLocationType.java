// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// callbacks that the MSL client takes, as com.netflix.mediaclient.service.msl.MslCallbacks
// implements them.
package com.netflix.msl.client.e;

public interface Request$ResourceLocationType {
    /** The client's default key pair. */
    NetworkError NoConnectionError();

    /** The crypto context of the device, null when it has none. */
    com.netflix.msl.c.ServerError ParseError();

    /** The URL provider that messages travel on. */
    ParseError Request();

    /** The store that the client keeps its state in. */
    AuthFailureError Request$ResourceLocationType();

    /** Reports an error of the client. */
    void values(String message);

    /** The key pair of that id, null when there is none. */
    NetworkError NetworkError(String id);

    /** The current profile, null when there is none. */
    String AuthFailureError();

    /** The user that messages go out for. */
    String values();

    /** The current profile's GUID. */
    String valueOf();

    /** Asks for the ESN migration (the handler of the MSL error 106046 calls it). */
    void JSONException();

    /** MSL no longer authenticates the user. */
    void NetworkError();

    String valueOf(String value);

    /** Hands over a log blob of the client. */
    void AuthFailureError(String logBlob);

    /** Clears the cookies that went with the user's authentication. */
    void ServerError();
}
