// Stand-in for the secure-messaging (MSL) library of the SDK's maker, which is not available: a
// master token. The plain transport of the stand-in issues none.
package com.netflix.msl.j;

public final class AuthFailureError {
}
