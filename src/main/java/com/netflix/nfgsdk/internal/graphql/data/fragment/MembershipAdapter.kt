/*
 * Reads and writes AccountFields as JSON. Adapter.fromJson collects ownerGuid, isNonMember,
 * profiles and membershipStatus into nullable locals. It decodes each profiles element with
 * ProfileAdapter and membershipStatus with InterfaceProxyHelper, then builds AccountFields.
 * ProfileAdapter reads __typename, rewinds, and passes the same object to
 * ProfileFragmentResponseAdapter, so each profile's typename and ProfileFragment fields share one
 * JSON object. toJson writes the keys back in RESPONSE_NAMES order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import n2.b_2
import n2.c_2

object MembershipAdapter {
  object ProfileAdapter : com.apollographql.apollo.api.Adapter<AccountFields.Profile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): AccountFields.Profile {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 ->
            __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.c()
      val profileFields: ProfileFragment = ProfileFragmentResponseAdapter.ProfileFragmentAdapter.fromJson(reader, customScalarAdapters)

      // A missing __typename goes to c_2.a with the field name rather than becoming null.
      return AccountFields.Profile(__typename = __typename ?: c_2.a(reader, "__typename"),
          profileFields = profileFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: AccountFields.Profile) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // profileFields is written with no key of its own, so its fields land beside __typename in
      // the same object.
      ProfileFragmentResponseAdapter.ProfileFragmentAdapter.toJson(writer, customScalarAdapters, value.profileFields)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  object Adapter : com.apollographql.apollo.api.Adapter<AccountFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): AccountFields {
      var ownerGuid: String? = null
      var isNonMember: Boolean? = null
      var profiles: List<AccountFields.Profile>? = null
      var membershipStatus: MembershipStatus? = null
      loop@ while (true) {
        // Any value the when does not list ends the loop; the numbered branches follow the
        // positions in RESPONSE_NAMES.
        when (reader.W(RESPONSE_NAMES)) {
          0 -> ownerGuid =
              b_2.a.fromJson(reader, customScalarAdapters)
          1 -> isNonMember =
              b_2.l.fromJson(reader, customScalarAdapters)
          2 -> profiles =
              b_2.a(b_2.c(ProfileAdapter, true)).fromJson(reader, customScalarAdapters)
          3 -> membershipStatus =
              b_2.b(InterfaceProxyHelper).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // ownerGuid and profiles go to c_2.a when absent, while isNonMember and membershipStatus may
      // stay null, so a response holding only ownerGuid and profiles still builds.
      return AccountFields(ownerGuid = ownerGuid ?: c_2.a(reader, "ownerGuid"),
          isNonMember = isNonMember, profiles = profiles ?: c_2.a(reader, "profiles"),
          membershipStatus = membershipStatus)
    }

    /**
     * Each key is named before its value is written through the same adapter chain that fromJson
     * uses for it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: AccountFields) {
      writer.name("ownerGuid")
      b_2.a.toJson(writer, customScalarAdapters, value.ownerGuid)
      writer.name("isNonMember")
      b_2.l.toJson(writer, customScalarAdapters, value.isNonMember)
      writer.name("profiles")
      b_2.a(b_2.c(ProfileAdapter, true)).b(writer, customScalarAdapters, value.profiles)
      writer.name("membershipStatus")
      b_2.b(InterfaceProxyHelper).toJson(writer, customScalarAdapters, value.membershipStatus)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "ownerGuid",
      "isNonMember",
      "profiles",
      "membershipStatus"
    )
  }
}
