/*
 * Serializes an NgpLoginMutation into a JsonWriter by writing each key with name and then passing
 * the matching property, with the shared i_2 context, to that field's adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HistogramBucketAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecaptchaResultAdapter
import n2.b_2

object CredentialsWriter {

    @JvmStatic
    fun write(
        writer: JsonWriter,
        value: NgpLoginMutation,
        adapters: i_2
    ) {
        // Each name call must come directly before its value's toJson so key and value pair up;
        // keys come out in this order: credentials, recaptchaResult, profileIconSize, locale.
        writer.name("credentials")
        b_2.d(HistogramBucketAdapter, false, 1, null).toJson(writer, adapters, value.credentials)
        writer.name("recaptchaResult")
        b_2.b(b_2.d(RecaptchaResultAdapter, false, 1, null)).toJson(writer, adapters, value.recaptchaResult)
        writer.name("profileIconSize")
        ProfileIconSizeAdapter.toJson(writer, adapters, value.profileIconSize)
        writer.name("locale")
        b_2.i.toJson(writer, adapters, value.locale)
    }
}
