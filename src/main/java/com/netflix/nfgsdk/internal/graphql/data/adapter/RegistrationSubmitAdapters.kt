/*
 * Maps the JSON result of NgpSignupRegistrationSubmitMutation onto its Data and
 * NgpSignupRegistrationSubmit values and back. SubmitMetricAdapter handles the outer
 * ngpSignupRegistrationSubmit key and passes the nested object to
 * NgpSignupRegistrationSubmitAdapter, wrapped by b_2.c and b_2.b. The inner adapter first reads
 * __typename by name and then reads the rest of the object through SignupFlowStateAdapter, so one
 * nested object is filled by two adapters in sequence.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit
import com.netflix.nfgsdk.internal.graphql.data.fragment.adapter.SignupFlowStateAdapter
import n2.b_2
import n2.c_2

object RegistrationSubmitAdapters {
    object SubmitMetricAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): Data {
            var metric: NgpSignupRegistrationSubmit? = null
            // Only index 0, the single name in RESPONSE_NAMES, enters the loop; if the key never
            // matches, metric stays null and Data is built with null, because no missing-field
            // check follows.
            while (reader.W(RESPONSE_NAMES) == 0) {
                metric = b_2.b(b_2.c(NgpSignupRegistrationSubmitAdapter, true)).fromJson(reader, customScalarAdapters)
            }
            return Data(metric)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: Data) {
            writer.name("ngpSignupRegistrationSubmit")
            // Writing uses the same b_2.b(b_2.c(...)) composition as reading, so both directions
            // handle the nested value through identical wrapping.
            b_2.b(b_2.c(NgpSignupRegistrationSubmitAdapter, true)).toJson(writer, customScalarAdapters, value.metric)
        }

        val RESPONSE_NAMES = listOf("ngpSignupRegistrationSubmit")
        const val ADAPTER_ID = 8
    }

    object NgpSignupRegistrationSubmitAdapter : Adapter<NgpSignupRegistrationSubmit> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpSignupRegistrationSubmit {
            var __typename: String? = null
            while (reader.W(RESPONSE_NAMES) == 0) {
                __typename = b_2.a.fromJson(reader, customScalarAdapters)
            }
            // This call sits between the __typename loop and the fragment read, so
            // SignupFlowStateAdapter starts reading from the reader only after it runs.
            reader.c()
            val signupFlowState = SignupFlowStateAdapter.fromJson(
                reader,
                customScalarAdapters
            )
            // __typename is checked only after the fragment read, so a missing __typename reaches
            // c_2.a once SignupFlowStateAdapter has finished.
            val __typenameObj = __typename ?: c_2.a(
                reader,
                "__typename"
            )
            return NgpSignupRegistrationSubmit(
                __typename = __typenameObj,
                signupFlowState = signupFlowState)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: NgpSignupRegistrationSubmit) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written right after __typename with no key of their own,
            // beside it rather than nested under a name.
            SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }

        val RESPONSE_NAMES = listOf("__typename")
        const val ADAPTER_ID = 8
    }
}
