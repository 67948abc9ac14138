/*
 * Converts the generate-link mutation response between JSON and the NgpLinksGenerateLinkMutation
 * model classes, with one adapter per model type. Reading starts at GenerateLinkAdapter, which
 * hands the ngpLinks_generateLink field to GenerateLinkResultAdapter. That adapter reads
 * __typename first, then runs LinkAdapter, PayloadSizeErrorAdapter or LinkErrorAdapter for each
 * type check that passes. LinkAdapter in turn hands its link field to UrlAdapter. Writing walks
 * the same tree: each adapter names its fields and passes nested values to the adapter that reads
 * them. The adapters keep no state beyond their RESPONSE_NAMES lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLinksGenerateLinkMutation
import n2.b_2
import n2.c_2
import n2.h_2

object NgpLinksGenerateLinkMutation_ResponseAdapter {

    object GenerateLinkAdapter : Adapter<NgpLinksGenerateLinkMutation.GenerateLink> {
        /**
         * The read loop passes this list to reader.W and acts only on result 0. Every adapter
         * below follows the same pattern.
         */
        val RESPONSE_NAMES = listOf("ngpLinks_generateLink")

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpLinksGenerateLinkMutation.GenerateLink
        ) {
            writer.name("ngpLinks_generateLink")
            // This is the same b_2.c(GenerateLinkResultAdapter, true) wrapper that fromJson uses,
            // so change both together or the written JSON will not read back.
            b_2.c(GenerateLinkResultAdapter, true)
                .toJson(writer, customScalarAdapters, value.generateLink)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpLinksGenerateLinkMutation.GenerateLink {
            var generateLink: NgpLinksGenerateLinkMutation.GenerateLinkResult? = null

            // Any result other than 0 ends the loop. If 0 comes back more than once, the last
            // value read overwrites the earlier ones.
            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> generateLink =
                        b_2.c(GenerateLinkResultAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // c_2.a is reached only when the loop left generateLink null, and it receives the
            // field name.
            if (generateLink == null) {
                c_2.a(reader, "ngpLinks_generateLink")
            }

            return NgpLinksGenerateLinkMutation.GenerateLink(
                generateLink = generateLink
            )
        }
    }

    object UrlAdapter : Adapter<NgpLinksGenerateLinkMutation.Url> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpLinksGenerateLinkMutation.Url {
            var url: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // This is the same required-field check as for generateLink: a null url after the loop
            // goes to c_2.a with the name "url".
            if (url == null) {
                c_2.a(reader, "url")
            }

            return NgpLinksGenerateLinkMutation.Url(
                url = url
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpLinksGenerateLinkMutation.Url
        ) {
            writer.name("url")
            b_2.a.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object GenerateLinkResultAdapter : Adapter<NgpLinksGenerateLinkMutation.GenerateLinkResult> {
        /**
         * Only __typename is matched by name here. The fragment fields are not in this list and
         * are read after the type checks instead.
         */
        val RESPONSE_NAMES = listOf("__typename")

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpLinksGenerateLinkMutation.GenerateLinkResult
        ) {
            // Fragment fields go into this same object rather than under a nested name, so a
            // success value writes "__typename" followed by "link".
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // Each non-null fragment is written on its own terms, so a value holding several
            // fragments emits all their fields in this order.
            if (value.onSuccess != null) {
                LinkAdapter.toJson(writer, customScalarAdapters, value.onSuccess)
            }
            if (value.onPayloadSizeError != null) {
                PayloadSizeErrorAdapter.toJson(writer, customScalarAdapters, value.onPayloadSizeError)
            }
            if (value.onLinkError != null) {
                LinkErrorAdapter.toJson(writer, customScalarAdapters, value.onLinkError)
            }
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpLinksGenerateLinkMutation.GenerateLinkResult {
            var __typename: String? = null
            var onSuccess: NgpLinksGenerateLinkMutation.Link? = null
            var onPayloadSizeError: NgpLinksGenerateLinkMutation.PayloadSizeError? = null
            var onLinkError: NgpLinksGenerateLinkMutation.LinkError? = null

            // The loop fills only __typename. The type checks below depend on it, so it must be
            // read before any fragment.
            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            if (__typename == null) {
                // Unlike the other required fields, a missing __typename throws here directly
                // instead of going through c_2.a.
                throw IllegalStateException("__typename was not found")
            } else {
                // Each inline fragment is read only when __typename matches its type condition
                if (h_2.b(
                        h_2.e("NGPLinks_GenerateLinkSuccess"),
                        customScalarAdapters.c, __typename, customScalarAdapters.d, null
                    )
                ) {
                    // reader.c() runs before each fragment adapter, because every fragment adapter
                    // starts its own read loop on the same reader. A new fragment needs the same
                    // pairing.
                    reader.c()
                    onSuccess = LinkAdapter
                        .fromJson(reader, customScalarAdapters)
                }
                // These are separate ifs, not else-ifs. Each passing check fills its own fragment,
                // and fragments whose check fails stay null.
                if (h_2.b(
                        h_2.e("NGPLinks_PayloadSizeLimitExceededError"),
                        customScalarAdapters.c, __typename, customScalarAdapters.d, null
                    )
                ) {
                    reader.c()
                    onPayloadSizeError = PayloadSizeErrorAdapter
                        .fromJson(reader, customScalarAdapters)
                }
                if (h_2.b(
                        h_2.e("NGPLinks_LinkError"),
                        customScalarAdapters.c,
                        __typename,
                        customScalarAdapters.d, null
                    )
                ) {
                    reader.c()
                    onLinkError = LinkErrorAdapter.fromJson(reader, customScalarAdapters)
                }

                // __typename is non-null at this point, but any or all of the three fragments may
                // be null.
                return NgpLinksGenerateLinkMutation.GenerateLinkResult(
                    __typename = __typename,
                    onSuccess = onSuccess,
                    onPayloadSizeError = onPayloadSizeError,
                    onLinkError = onLinkError
                )

            }
        }
    }

    object LinkAdapter : Adapter<NgpLinksGenerateLinkMutation.Link> {
        val RESPONSE_NAMES = listOf("link")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpLinksGenerateLinkMutation.Link {
            // The nested Url object is read and written through b_2.d(UrlAdapter) in both
            // directions.
            var link: NgpLinksGenerateLinkMutation.Url? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> link = b_2.d(UrlAdapter)
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing link goes to c_2.a, like the other required fields.
            if (link == null) {
                c_2.a(reader, "link")
            }

            return NgpLinksGenerateLinkMutation.Link(
                link = link
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpLinksGenerateLinkMutation.Link
        ) {
            writer.name("link")
            b_2.d(UrlAdapter).toJson(writer, customScalarAdapters, value.link)
        }
    }

    object LinkErrorAdapter : Adapter<NgpLinksGenerateLinkMutation.LinkError> {
        val RESPONSE_NAMES = listOf("developerMessage")

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpLinksGenerateLinkMutation.LinkError
        ) {
            writer.name("developerMessage")
            b_2.i.toJson(writer, customScalarAdapters, value.developerMessage)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpLinksGenerateLinkMutation.LinkError {
            // No check follows the loop, so an absent developerMessage stays null and is passed
            // straight to LinkError. It is read with b_2.i rather than the b_2.a used for url and
            // __typename.
            var developerMessage: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> developerMessage = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return NgpLinksGenerateLinkMutation.LinkError(
                developerMessage = developerMessage
            )
        }
    }

    object PayloadSizeErrorAdapter : Adapter<NgpLinksGenerateLinkMutation.PayloadSizeError> {
        /**
         * This uses the same single field name as LinkErrorAdapter. Which of the two runs is
         * decided only by the type checks in GenerateLinkResultAdapter.
         */
        val RESPONSE_NAMES = listOf("developerMessage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpLinksGenerateLinkMutation.PayloadSizeError {
            var developerMessage: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> developerMessage = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return NgpLinksGenerateLinkMutation.PayloadSizeError(
                developerMessage = developerMessage
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            value: NgpLinksGenerateLinkMutation.PayloadSizeError
        ) {
            // value.developerMessage may be null. It is written through b_2.i, the same adapter
            // fromJson reads it with.
            writer.name("developerMessage")
            b_2.i.toJson(writer, customScalarAdapters, value.developerMessage)
        }
    }
}
