// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// store that the MSL client keeps its state in, as com.netflix.mediaclient.service.msl.MslStore
// implements it. The plain transport of the stand-in keeps only its user-ID tokens there.
package com.netflix.msl.client.e;

public interface AuthFailureError {
    /** The MSL state (tokens) as JSON, null when none is stored. */
    String AuthFailureError();

    void values(String json);

    /** The ECC key state as JSON. */
    String JSONException();

    void NetworkError(String json);

    /** The RSA key state as JSON. */
    String NetworkError();

    void valueOf(String json);
}
