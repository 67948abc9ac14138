/*
 * Serializes NetflixResultCompanion as GraphQL input with two optional fields. base is written
 * through an adapter composed from Device, and canHandleBackgroundKinds through one composed from
 * BackgroundKindAdapter. Each is emitted only when Optional.Present, and reading throws
 * IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixResultCompanion
import n2.b_2

object GameSdkVersion : Adapter<NetflixResultCompanion> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetflixResultCompanion {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetflixResultCompanion
  ) {
    // Unlike the neighbouring input adapters, base goes through Device rather than BaseAdapter.
    if (value.base() is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(Device))).b(writer,
          customScalarAdapters, value.base() as Optional.Present)
    }
    // This field is independent of base, so the object may hold either field, both or none.
    if (value.canHandleBackgroundKinds() is Optional.Present) {
      writer.name("canHandleBackgroundKinds")
      b_2.e(b_2.b(b_2.a(BackgroundKindAdapter))).b(writer,
          customScalarAdapters, value.canHandleBackgroundKinds() as Optional.Present)
    }
  }
}
