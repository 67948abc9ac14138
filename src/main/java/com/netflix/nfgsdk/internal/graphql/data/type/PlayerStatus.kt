/*
 * Builds type through u_2.a_2 with the name PinotCalloutsEntityContainer, then calls a().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.u_2

class PlayerStatus {
    companion object {
        val type: u_2 = u_2.a_2("PinotCalloutsEntityContainer")
                .a()
    }
}
