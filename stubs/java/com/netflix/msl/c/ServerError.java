// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: a
// crypto context of the MSL library, as the MSL client's callbacks and session crypto
// (com.netflix.msl.client.e) name it. The plain transport of the stand-in encrypts nothing, so it
// makes none, and no member of it is called.
package com.netflix.msl.c;

public interface ServerError {
}
