/*
 * Converts the ngpAccountUpgrade mutation response between JSON and NgpAccountUpgradeMutation
 * objects. DataAdapter handles the top-level data object and passes its one field to DiffAdapter
 * through an adapter wrapped with b_2. DiffAdapter reads __typename and then gives the same reader
 * to the SignupFlowState fragment adapter, so the fragment's fields come from the same JSON
 * object. Writing runs the same path in reverse, emitting keys in a fixed order and using the same
 * nested adapters as reading.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter
import n2.b_2
import n2.c_2

public object NgpAccountUpgradeMutation_ResponseAdapter {
  public object DataAdapter : Adapter<NgpAccountUpgradeMutation.Data> {
    /**
     * Keys this adapter recognises. ngpAccountUpgrade is at index 0, and the read loop only
     * continues while that index comes back.
     */
    public val names: List<String> = listOf("ngpAccountUpgrade")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpAccountUpgradeMutation.Data {
      return read(reader, customScalarAdapters)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpAccountUpgradeMutation.Data {
      // Stays null if the key never appears, and that null is passed to Data unchanged.
      var ngpAccountUpgrade: NgpAccountUpgradeMutation.NgpAccountUpgrade? = null
      while(reader.W(names) == 0) {
        // DiffAdapter is wrapped here exactly as in write. A change to the wrapping on one side
        // should be mirrored on the other.
        ngpAccountUpgrade = b_2.b(b_2.c(DiffAdapter, true)).fromJson(reader, customScalarAdapters)
      }
      return NgpAccountUpgradeMutation.Data(
        ngpAccountUpgrade
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpAccountUpgradeMutation.Data
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpAccountUpgradeMutation.Data
    ) {
      writer.name("ngpAccountUpgrade")
      b_2.b(b_2.c(DiffAdapter, true)).toJson(writer, customScalarAdapters,
          value.ngpAccountUpgrade)
    }
  }

  public object DiffAdapter : Adapter<NgpAccountUpgradeMutation.NgpAccountUpgrade> {
    /**
     * Only __typename is matched here. The fragment's own fields are left for
     * SignupFlowStateAdapter.
     */
    public val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpAccountUpgradeMutation.NgpAccountUpgrade {
      return read(reader, customScalarAdapters)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpAccountUpgradeMutation.NgpAccountUpgrade {
      var typename: String? = null
      while(reader.W(names) == 0) {
        typename = b_2.a.fromJson(reader, customScalarAdapters)
      }
      // 프래그먼트 필드를 같은 객체에서 다시 읽도록 되감음
      reader.c()
      // The fragment adapter gets the same reader and scalar adapters, so SignupFlowState is built
      // from the object that also held __typename.
      val state: SignupFlowState =
          SignupFlowStateImpl_ResponseAdapter.SignupFlowStateAdapter.read(reader,
              customScalarAdapters)
      // This runs only after the fragment read, so a missing __typename is acted on after the
      // fragment fields have been consumed.
      if (typename == null) {
        c_2.a(reader, "__typename")
      }
      return NgpAccountUpgradeMutation.NgpAccountUpgrade(
        typename,
        state
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpAccountUpgradeMutation.NgpAccountUpgrade
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpAccountUpgradeMutation.NgpAccountUpgrade
    ) {
      // No nested object is opened for the fragment. Its fields are written beside __typename in
      // the same object, which matches how read takes both from one object.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      SignupFlowStateImpl_ResponseAdapter.SignupFlowStateAdapter.write(writer,
          customScalarAdapters, value.state)
    }
  }
}
