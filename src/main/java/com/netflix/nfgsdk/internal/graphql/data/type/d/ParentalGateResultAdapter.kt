/*
 * Serializes ParentalGateResult for requests as up to eight optional fields. Each block checks for
 * Optional.Present, writes the field name, then passes the whole Optional to a
 * b_2.e(b_2.b(b_2.d(...))) chain around that field's own adapter. Keys come out in the order of
 * the blocks, and absent fields leave no key. Reading this type from JSON is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult
import n2.b_2

object ParentalGateResultAdapter : Adapter<ParentalGateResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalGateResult {
        // Always throws IllegalStateException with the message shown.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ParentalGateResult) {
        // For example, if only pinotList and pinotZeroItems are present, the output holds exactly
        // those two keys, pinotList first.
        if (value.pinotCarousel is Optional.Present) {
            writer.name("pinotCarousel")
            b_2.e(b_2.b(b_2.d(LoggerState))).b(writer, customScalarAdapters, value.pinotCarousel)
        }
        if (value.pinotGallery is Optional.Present) {
            writer.name("pinotGallery")
            b_2.e(b_2.b(b_2.d(PinotGalleryAdapter))).b(writer, customScalarAdapters, value.pinotGallery)
        }
        if (value.pinotList is Optional.Present) {
            writer.name("pinotList")
            b_2.e(b_2.b(b_2.d(ErrorDetails))).b(writer, customScalarAdapters, value.pinotList)
        }
        if (value.pinotSingleItem is Optional.Present) {
            writer.name("pinotSingleItem")
            b_2.e(b_2.b(b_2.d(CLContext))).b(writer, customScalarAdapters, value.pinotSingleItem)
        }
        if (value.pinotZeroItems is Optional.Present) {
            writer.name("pinotZeroItems")
            b_2.e(b_2.b(b_2.d(LoggingEnvelope))).b(writer, customScalarAdapters, value.pinotZeroItems)
        }
        if (value.pinotNestedCarousel is Optional.Present) {
            writer.name("pinotNestedCarousel")
            b_2.e(b_2.b(b_2.d(LoggingSource))).b(writer, customScalarAdapters, value.pinotNestedCarousel)
        }
        // EqualsAdapter, defined alongside, serves as the inner adapter here, so this field's
        // content is written as a nested object holding only base.
        if (value.ab71816_pinotContainer is Optional.Present) {
            writer.name("ab71816_pinotContainer")
            b_2.e(b_2.b(b_2.d(EqualsAdapter))).b(writer, customScalarAdapters, value.ab71816_pinotContainer)
        }
        // Prefixed field names are written exactly as they appear; renaming one changes the key
        // sent in the request.
        if (value.ab74220_pinotHawkinsFlexLayout is Optional.Present) {
            writer.name("ab74220_pinotHawkinsFlexLayout")
            b_2.e(b_2.b(b_2.d(PinotHawkinsFlexLayoutAdapter))).b(writer, customScalarAdapters, value.ab74220_pinotHawkinsFlexLayout)
        }
    }
}
