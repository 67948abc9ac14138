// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: a key
// pair of the MSL client, as com.netflix.mediaclient.service.msl.valueOf describes it. The plain
// transport of the stand-in exchanges no keys, so no member of it is called.
package com.netflix.msl.client.e;

public interface NetworkError {
}
