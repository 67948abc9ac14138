/*
 * Exposes one companion value, type, built from the name "IrmaUnifiedEntityWrapper".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.u_2

class IrmaUnifiedEntityWrapper {
    companion object {
        val type : u_2 = u_2.a_2("IrmaUnifiedEntityWrapper").a()
    }
}
