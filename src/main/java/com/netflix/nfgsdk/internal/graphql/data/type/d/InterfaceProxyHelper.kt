/*
 * Maps MembershipStatus to and from single JSON strings, reading through
 * MembershipStatus.fromValue and writing the value property rather than calling serialize.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

object InterfaceProxyHelper : Adapter<MembershipStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MembershipStatus {
    // A JSON null makes the !! throw a NullPointerException before fromValue is reached.
    val rawValue = reader.nextString()!!
    return MembershipStatus.fromValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MembershipStatus
  ) {
    writer.value(value.value)
  }
}
