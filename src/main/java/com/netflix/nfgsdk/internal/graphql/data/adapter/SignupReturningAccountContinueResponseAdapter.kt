/*
 * Reads and writes the JSON response of SignupReturningAccountContinueOperation. DataAdapter
 * handles the top-level object, whose only key, ngpSignupReturningAccountContinue, goes through
 * NgpSignupReturningAccountContinueAdapter. That adapter reads __typename, rewinds, and lets
 * SignupFlowStateAdapter read the signup flow state fragment from the same object. On writing, the
 * fragment's fields follow __typename in one object, because neither toJson opens an object of its
 * own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SignupReturningAccountContinueOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter
import n2.Adapters
import n2.ReaderHelpers

object SignupReturningAccountContinueResponseAdapter {
  /**
   * __typename falls back to missingField when absent, and signupFlowState is whatever the
   * fragment adapter returns for the same object.
   */
  object NgpSignupReturningAccountContinueAdapter : Adapter<SignupReturningAccountContinueOperation.NgpSignupReturningAccountContinue> {
    @JvmField
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupReturningAccountContinueOperation.NgpSignupReturningAccountContinue {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment is read from the same object, so the reader starts over
      reader.rewind()
      // After the loop the reader sits at the end of the object. The rewind lets the fragment
      // adapter select its own names from the start instead of finding none.
      val signupFlowState = SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      return SignupReturningAccountContinueOperation.NgpSignupReturningAccountContinue(
        typename ?: ReaderHelpers.missingField(reader, "__typename"),
        signupFlowState
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupReturningAccountContinueOperation.NgpSignupReturningAccountContinue) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }

  object DataAdapter : Adapter<SignupReturningAccountContinueOperation.Data> {
    @JvmField
    val RESPONSE_NAMES = listOf("ngpSignupReturningAccountContinue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupReturningAccountContinueOperation.Data {
      // No fallback follows, so an absent key yields Data with a null
      // ngpSignupReturningAccountContinue; for example, an empty object gives Data(null).
      var ngpSignupReturningAccountContinue: SignupReturningAccountContinueOperation.NgpSignupReturningAccountContinue? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpSignupReturningAccountContinue = Adapters.b(Adapters.c(SignupReturningAccountContinueResponseAdapter.NgpSignupReturningAccountContinueAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SignupReturningAccountContinueOperation.Data(
        ngpSignupReturningAccountContinue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupReturningAccountContinueOperation.Data) {
      writer.name("ngpSignupReturningAccountContinue")
      // Uses the same adapter composition as fromJson, so the written JSON reads back through
      // DataAdapter.
      Adapters.b(Adapters.c(SignupReturningAccountContinueResponseAdapter.NgpSignupReturningAccountContinueAdapter, true)).toJson(writer, customScalarAdapters, value.ngpSignupReturningAccountContinue)
    }
  }
}
