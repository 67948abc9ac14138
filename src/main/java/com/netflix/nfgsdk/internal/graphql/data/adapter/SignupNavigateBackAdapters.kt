/*
 * Converts the navigate-back mutation's response data to and from JSON. NavigateBackAdapter
 * handles the top-level data object and reads its one field, ngpSignupNavigateBack, through
 * InfoAdapter wrapped as a nullable, buffered object. InfoAdapter reads __typename, then rewinds
 * so SignupFlowStateAdapter can parse the same object's fields from the start. Writing mirrors
 * this: the fragment's fields go into the same object right after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.init.SignupFlowStateAdapter

public object SignupNavigateBackAdapters {
  public object InfoAdapter : Adapter<NgpSignupNavigateBackMutation.Info> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSignupNavigateBackMutation.Info
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go straight into the current object with no key of their own,
      // matching how fromJson reads them after rewinding.
      SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSignupNavigateBackMutation.Info {
      var __typename: String? = null

      while (true) {
        // The loop runs until selectName stops returning the index of a listed name; the remaining
        // fields are left for the fragment adapter after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment is parsed before the __typename check, so a missing __typename is reported
      // only after the fragment read has finished.
      val signupFlowState: SignupFlowState =
          SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // missingField does not return, so after this check __typename is non-null for the
      // constructor call.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NgpSignupNavigateBackMutation.Info(
          __typename = __typename,
          signupFlowState = signupFlowState
      )
    }
  }

  public object NavigateBackAdapter : Adapter<NgpSignupNavigateBackMutation.NavigateBack> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
        "ngpSignupNavigateBack",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSignupNavigateBackMutation.NavigateBack
    ) {
      writer.name("ngpSignupNavigateBack")
      InfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpSignupNavigateBack)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSignupNavigateBackMutation.NavigateBack {
      var ngpSignupNavigateBack: NgpSignupNavigateBackMutation.Info? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that InfoAdapter.fromJson can rewind over it,
          // and nullable() turns a JSON null into a null Info.
          0 -> ngpSignupNavigateBack = InfoAdapter.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missing-field check here: if the key never appears, ngpSignupNavigateBack
      // stays null.
      return NgpSignupNavigateBackMutation.NavigateBack(
          ngpSignupNavigateBack = ngpSignupNavigateBack
      )
    }
  }
}
