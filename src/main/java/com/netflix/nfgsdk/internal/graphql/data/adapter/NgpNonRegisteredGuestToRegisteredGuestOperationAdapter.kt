/*
 * Converts the JSON result of the non-registered-guest-to-registered-guest operation to its Kotlin
 * data classes and back with two Apollo Adapter objects. Data reads and writes its one field
 * through NgpNonRegisteredGuestToRegisteredGuest. That adapter takes __typename itself and then
 * gives the same JSON object to the shared SignupFlowState fragment adapter for the rest of its
 * fields. Both toJson methods write fields in the order fromJson reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

public object NgpNonRegisteredGuestToRegisteredGuestOperationAdapter {
    public  object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpNonRegisteredGuestToRegisteredGuestOperation.Data> {
        /**
         * The loop fills the field when the call returns 0 and stops on any other result.
         */
        public val RESPONSE_NAMES: List<String> = listOf("ngpNonRegisteredGuestToRegisteredGuest")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.NgpNonRegisteredGuestToRegisteredGuestOperation.Data {
            var ngpNonRegisteredGuestToRegisteredGuest: com.netflix.nfgsdk.internal.graphql.data.NgpNonRegisteredGuestToRegisteredGuestOperation.NgpNonRegisteredGuestToRegisteredGuest? = null

            while (true) {
                when(reader.W(RESPONSE_NAMES)) {
                    // This wrapper chain is repeated in toJson, and the two must match for a value
                    // to round-trip.
                    0 -> ngpNonRegisteredGuestToRegisteredGuest = b_2.b(b_2.c(NgpNonRegisteredGuestToRegisteredGuest, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // There is no null check, so if the 0 branch never ran, Data holds null.
            return com.netflix.nfgsdk.internal.graphql.data.NgpNonRegisteredGuestToRegisteredGuestOperation.Data(ngpNonRegisteredGuestToRegisteredGuest)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: com.netflix.nfgsdk.internal.graphql.data.NgpNonRegisteredGuestToRegisteredGuestOperation.Data) {
            writer.name("ngpNonRegisteredGuestToRegisteredGuest")
            // The field name is always written, even when the value is null.
            b_2.b(b_2.c(NgpNonRegisteredGuestToRegisteredGuest, true)).toJson(writer, customScalarAdapters, value.ngpNonRegisteredGuestToRegisteredGuest)
        }
    }

    public  object NgpNonRegisteredGuestToRegisteredGuest : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpNonRegisteredGuestToRegisteredGuestOperation.NgpNonRegisteredGuestToRegisteredGuest> {
        /**
         * Only __typename is matched here. All other fields in this object belong to the
         * SignupFlowState fragment.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.NgpNonRegisteredGuestToRegisteredGuestOperation.NgpNonRegisteredGuestToRegisteredGuest {
            var typename: String? = null

            while (true) {
                when(reader.W(RESPONSE_NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Restart the object so the fragment adapter reads its fields too
            reader.c()
            val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapter.SignupFlowState.fromJson(reader, customScalarAdapters)
            // A __typename not found in the loop is taken from c_2.a(reader, "__typename")
            // instead.
            return com.netflix.nfgsdk.internal.graphql.data.NgpNonRegisteredGuestToRegisteredGuestOperation.NgpNonRegisteredGuestToRegisteredGuest(typename ?: c_2.a(reader, "__typename"), fragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: com.netflix.nfgsdk.internal.graphql.data.NgpNonRegisteredGuestToRegisteredGuestOperation.NgpNonRegisteredGuestToRegisteredGuest) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written straight into the current object after __typename,
            // with no field name of their own, matching how fromJson reads them.
            com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapter.SignupFlowState.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
    }
}
