/*
 * Writes an SSO token operation's variables into an open JSON writer, emitting the ssoToken value
 * as a string under that name.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.SsoTokenOperation
import adapters.Adapters
import json.JsonWriter

object SsoTokenAdapter {
    @JvmStatic
    fun JsonWriter.write(value: SsoTokenOperation, customScalarAdapters: CustomScalarAdapters) {
        this.name("ssoToken")
        Adapters.STRING.toJson(this, customScalarAdapters, value.ssoToken)
    }
}
