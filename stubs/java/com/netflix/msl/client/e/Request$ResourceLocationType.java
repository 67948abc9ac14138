// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// callbacks that the MSL client takes, as com.netflix.mediaclient.service.msl.MslCallbacks
// implements them; here with the one member that a class in the build calls.
package com.netflix.msl.client.e;

public interface Request$ResourceLocationType {
    /** Asks for the ESN migration (the handler of the MSL error 106046 calls it). */
    void JSONException();
}
