// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: the
// user authentication data a message may carry. The plain transport of the stand-in sends none.
package com.netflix.msl.g;

public abstract class JSONException {
}
