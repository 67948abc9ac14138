// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// connection that an MSL message travels on, as the MSL client's connection adapter
// (com.netflix.msl.client.c.Request$ResourceLocationType) implements it and the client's
// callbacks (com.netflix.msl.client.c.Request) are handed it. No class in the build calls a member
// of it.
package com.netflix.msl.io;

public interface logWx {
}
