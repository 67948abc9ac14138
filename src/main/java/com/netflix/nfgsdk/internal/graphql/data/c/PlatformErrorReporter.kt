/*
 * Converts the JSON response of the preferred-language save mutation to and from its data classes.
 * The outer adapter reads the single nullable result field and hands that object to the result
 * adapter. The result adapter first reads __typename, then, for each of three type conditions that
 * matches, rewinds the reader and lets a member adapter pick its own field out of the same object.
 * Writing walks the same tree, emitting __typename followed by whichever member objects are
 * non-null, so their fields land flat inside one object. Each adapter's fromJson and toJson only
 * forward to its read and write.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import api.Adapter
import api.Adapters
import api.Assertions
import api.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation as AuthFailureError
import json.JsonReader
import json.JsonWriter

object PlatformErrorReporter {
    /**
     * Adapter for the top-level Data, whose one field may be JSON null; in that case data stays
     * null rather than failing.
     */
    object SavePreferredLanguageAdapter : Adapter<AuthFailureError.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_savePreferredLanguage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.Data =
            read(reader, customScalarAdapters)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.Data {
            // Stays null if the field is absent or null, so an object without it yields
            // Data(null).
            var data: AuthFailureError.SavePreferredLanguageResult? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The nullable wrapper turns a JSON null into null; otherwise the object
                    // adapter reads the nested result.
                    0 -> data = Adapters.nullable(Adapters.obj(SavePreferredLanguageResultAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AuthFailureError.Data(data)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.Data) {
            writer.name("ngpPlayer_savePreferredLanguage")
            // The field name is written unconditionally; a null value.data goes through the
            // nullable wrapper instead of being skipped.
            Adapters.nullable(Adapters.obj(SavePreferredLanguageResultAdapter, true)).toJson(writer, customScalarAdapters, value.data)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.Data) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Reads a union-typed result whose concrete type is known only from __typename.
     */
    object SavePreferredLanguageResultAdapter : Adapter<AuthFailureError.SavePreferredLanguageResult> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.SavePreferredLanguageResult =
            read(reader, customScalarAdapters)

        /**
         * Members whose type condition does not match stay null, and more than one can be set if
         * several conditions accept the same typename.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.SavePreferredLanguageResult {
            var description: AuthFailureError.Description? = null
            var validLanguage: AuthFailureError.ValidLanguage? = null
            var errorDescription: AuthFailureError.ErrorDescription? = null
            var typename: String? = null
            // This first pass only collects __typename; member fields are read afterwards by
            // rewinding.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException, because no member could be chosen
            // without it.
            checkNotNull(typename) { "__typename was not found" }
            // Each union member whose type condition matches __typename is read from the rewound object
            if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPPlayer_SavePreferredLanguageSuccess"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                // Rewinding is needed because the typename pass has already consumed the object;
                // without it the member adapter would find none of its fields.
                reader.rewind()
                validLanguage = ValidLanguageAdapter.read(reader, customScalarAdapters)
            }
            if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPPlayer_PreferredLanguageInvalidError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.rewind()
                description = DescriptionAdapter.read(reader, customScalarAdapters)
            }
            if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPPlayer_SavePreferredLanguageError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.rewind()
                errorDescription = ErrorDescriptionAdapter.read(reader, customScalarAdapters)
            }
            // Example: typename NGPPlayer_PreferredLanguageInvalidError gives a result with
            // description set and validLanguage and errorDescription null, provided no other
            // condition accepts that name.
            return AuthFailureError.SavePreferredLanguageResult(typename, validLanguage, description, errorDescription)
        }

        /**
         * Each non-null member writes its fields into the same object after __typename, mirroring
         * how read pulls them out of one object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.SavePreferredLanguageResult) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            val validLanguage = value.validLanguage
            if (validLanguage != null) {
                ValidLanguageAdapter.write(writer, customScalarAdapters, validLanguage)
            }
            val description = value.description
            if (description != null) {
                DescriptionAdapter.write(writer, customScalarAdapters, description)
            }
            val errorDescription = value.errorDescription
            if (errorDescription != null) {
                ErrorDescriptionAdapter.write(writer, customScalarAdapters, errorDescription)
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.SavePreferredLanguageResult) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Reads the description of the invalid-language error; the field is nullable, so an absent or
     * null value gives Description(null).
     */
    object DescriptionAdapter : Adapter<AuthFailureError.Description> {
        val RESPONSE_NAMES: List<String> = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.Description =
            read(reader, customScalarAdapters)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.Description {
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AuthFailureError.Description(description)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.Description) {
            writer.name("description")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.Description) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Same shape as DescriptionAdapter, but it builds ErrorDescription, which holds the member for
     * the generic save error type.
     */
    object ErrorDescriptionAdapter : Adapter<AuthFailureError.ErrorDescription> {
        val RESPONSE_NAMES: List<String> = listOf("description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.ErrorDescription =
            read(reader, customScalarAdapters)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.ErrorDescription {
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AuthFailureError.ErrorDescription(description)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.ErrorDescription) {
            writer.name("description")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.ErrorDescription) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for the success member; unlike the error members, its one field is required.
     */
    object ValidLanguageAdapter : Adapter<AuthFailureError.ValidLanguage> {
        val RESPONSE_NAMES: List<String> = listOf("preferredLanguageForGame")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.ValidLanguage =
            read(reader, customScalarAdapters)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.ValidLanguage {
            var preferredLanguageForGame: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> preferredLanguageForGame = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If preferredLanguageForGame never appeared, Assertions.missingField is called with
            // the reader and the field name instead of building the object.
            return AuthFailureError.ValidLanguage(preferredLanguageForGame ?: Assertions.missingField(reader, "preferredLanguageForGame"))
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.ValidLanguage) {
            writer.name("preferredLanguageForGame")
            // StringAdapter is the non-nullable adapter here, matching the required field that
            // read enforces.
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.ValidLanguage) {
            write(writer, customScalarAdapters, value)
        }
    }
}
