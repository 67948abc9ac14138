/*
 * Converts the registration-configuration mutation response. DataAdapter handles the single
 * ngpSignupInit field by passing it to NgpSignupInitAdapter, wrapped with a true flag.
 * NgpSignupInitAdapter reads __typename, calls reader.c() and then lets the SignupFlowState
 * fragment adapter read from the same reader, so one JSON object feeds both parts. Writing follows
 * the same order: __typename first, then the fragment adapter adds its own fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import n2.b_2
import n2.c_2

object NgpRegistrationConfigurationMutation_ResponseAdapter {
  object DataAdapter : Adapter<NgpRegistrationConfigurationMutation.Data> {
    val NAMES: List<String> = listOf("ngpSignupInit")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: NgpRegistrationConfigurationMutation.Data
    ) {
      writer.name("ngpSignupInit")
      // This wrapped chain must stay identical to the one in fromJson so that both directions
      // agree.
      b_2.b(b_2.c(NgpSignupInitAdapter, true)).toJson(writer, customScalarAdapters, value.ngpSignupInit)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpRegistrationConfigurationMutation.Data {
      var ngpSignupInit: NgpRegistrationConfigurationMutation.NgpSignupInit? = null
      while (true) {
        when (reader.W(NAMES)) {
          0 -> ngpSignupInit = b_2.b(b_2.c(NgpSignupInitAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpRegistrationConfigurationMutation.Data(
        ngpSignupInit = ngpSignupInit
      )
    }
  }

  object NgpSignupInitAdapter : Adapter<NgpRegistrationConfigurationMutation.NgpSignupInit> {
    val NAMES: List<String> = listOf("__typename")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: NgpRegistrationConfigurationMutation.NgpSignupInit
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields go into the same object as
      // __typename.
      com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState_ResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpRegistrationConfigurationMutation.NgpSignupInit {
      var _typename: String? = null
      while (true) {
        when (reader.W(NAMES)) {
          0 -> _typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter continues on this same reader right after this call, so the order of
      // loop, call and fragment read must stay.
      reader.c()
      val signupFlowState = com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState_ResponseAdapter.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // A missing __typename goes to c_2.a, while signupFlowState is used exactly as the fragment
      // adapter returned it.
      return NgpRegistrationConfigurationMutation.NgpSignupInit(
        __typename = _typename ?: c_2.a(reader, "__typename"),
        signupFlowState = signupFlowState
      )
    }
  }
}
