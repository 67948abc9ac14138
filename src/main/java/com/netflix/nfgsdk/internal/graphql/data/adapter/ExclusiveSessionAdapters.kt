/*
 * Converts the response of the ngpRegisteredGuestToCurrentMember operation between JSON and
 * DeviceBatteryMetricsCollector objects. RegisteredGuestFieldAdapter handles the top-level data
 * object and passes the nested field to RegisteredGuestValueAdapter through b_2.c and b_2.b. The
 * inner adapter reads __typename first and then has SignupFlowStateAdapters.SignupFlowStateAdapter
 * read the signup flow fields from that same object. Writing follows the same path from the outer
 * adapter to the inner one.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters
import n2.b_2
import n2.c_2

object ExclusiveSessionAdapters {
    object RegisteredGuestValueAdapter : Adapter<DeviceBatteryMetricsCollector.NgpRegisteredGuestToCurrentMember> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector.NgpRegisteredGuestToCurrentMember {
            var typename: kotlin.String? = null
            // The body runs each time W returns 0, the index of "__typename" in selectorNames. A
            // later repeat of the key replaces the earlier value.
            while(reader.W(selectorNames) == 0) {
                typename = b_2.a.fromJson(reader, customScalarAdapters)
            }
            // rewind so the fragment is read from the same object
            reader.c()
            // The signup flow fragment is read only after the typename loop and the reader.c()
            // call, so both reads cover the same JSON object.
            val signupFlowState = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)

            // Because this check follows the fragment read, c_2.a gets the reader after the
            // fragment has been consumed. The typename is passed on even when it is null.
            if(typename == null) {
                c_2.a(reader, "__typename")
            }
            return DeviceBatteryMetricsCollector.NgpRegisteredGuestToCurrentMember(typename, signupFlowState)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceBatteryMetricsCollector.NgpRegisteredGuestToCurrentMember) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment fields are written after __typename, in the same order that fromJson
            // reads them.
            SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
        public val selectorNames = listOf(
            "__typename"
        )
    }
    object RegisteredGuestFieldAdapter : Adapter<DeviceBatteryMetricsCollector.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector.Data {
            var registeredGuest: DeviceBatteryMetricsCollector.NgpRegisteredGuestToCurrentMember? = null
            // The body runs each time W returns 0, the index of ngpRegisteredGuestToCurrentMember.
            // If the key never appears, registeredGuest stays null.
            while(reader.W(selectorNames) == 0) {
                registeredGuest = b_2.b(b_2.c(
                    RegisteredGuestValueAdapter,
                    true
                )).fromJson(reader, customScalarAdapters)
            }

            return DeviceBatteryMetricsCollector.Data(registeredGuest)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceBatteryMetricsCollector.Data) {
            // This key must stay equal to the single entry of selectorNames, or fromJson could not
            // read back what is written here.
            writer.name("ngpRegisteredGuestToCurrentMember")
            b_2.b(b_2.c(RegisteredGuestValueAdapter, true)).toJson(writer, customScalarAdapters, value.ngpRegisteredGuestToCurrentMember)
        }
        public val selectorNames = listOf(
            "ngpRegisteredGuestToCurrentMember"
        )
    }
}
