/*
 * Writes the reCAPTCHA result as an input object, with the fields token, error and durationMs in
 * that order; reading one is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult

/** The sign-in's reCAPTCHA result input: each field that is present is written. */
object RecaptchaResultAdapter : Adapter<AcquisitionRecaptchaResult> {
    /**
     * An input object is only ever written, so a read throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcquisitionRecaptchaResult =
        throw IllegalStateException("Input type used in output position")

    /**
     * No braces are written, so the caller must already have begun the object. An Absent field is
     * skipped, and Present(null) writes its name with a JSON null; for example token Present("t"),
     * error Absent and durationMs Present(null) give token "t" and durationMs null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcquisitionRecaptchaResult) {
        (value.token as? Optional.Present)?.let { present -> writer.name("token").apply { present.value?.let { value(it) } ?: nullValue() } }
        (value.error as? Optional.Present)?.let { present -> writer.name("error").apply { present.value?.let { value(it) } ?: nullValue() } }
        (value.durationMs as? Optional.Present)?.let { present -> writer.name("durationMs").apply { present.value?.let { value(it) } ?: nullValue() } }
    }
}
