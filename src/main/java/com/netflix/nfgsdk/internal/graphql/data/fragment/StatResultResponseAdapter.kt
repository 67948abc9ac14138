/*
 * Converts the StatResult GraphQL union between JSON and objects. Reading the outer object first
 * collects __typename, then tests it against three type conditions in turn. For each condition
 * that matches, the reader is rewound and the same object is parsed again by that branch's
 * adapter, and the branch results become the nullable fields of StatResult. Writing goes the other
 * way: __typename first, then the fields of every non-null branch into the same object. Each
 * adapter's public read and write work on an already opened object, which lets the outer adapter
 * call the branch adapters directly.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import adapter.ResponseAdapter
import adapter.ResponseAdapters
import adapter.ResponseUtils
import adapter.TypeConditions
import json.JsonReader
import json.JsonWriter

object StatResultResponseAdapter {
    object StatResultAdapter : ResponseAdapter<StatResult> {

        /**
         * A name's index in this list is the number selectName returns and the when below switches
         * on, so reordering or adding names means updating those branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatResult {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatResult) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Emits name/value pairs only and opens no object itself, so it relies on the caller
         * having opened the enclosing JSON object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatResult) {
            writer.name("__typename")
            ResponseAdapters.string.toJson(writer, customScalarAdapters, value.__typename)

            // Each branch writes its fields straight after __typename into the same object, so a
            // value with several non-null branches merges all their fields.
            if (value.statValueSuccess != null) {
                StatValueSuccessAdapter.write(writer, customScalarAdapters, value.statValueSuccess)
            }
            if (value.unknownStatDefinitionError != null) {
                UnknownStatDefinitionErrorAdapter.write(writer, customScalarAdapters, value.unknownStatDefinitionError)
            }
            if (value.statValueNotFoundError != null) {
                StatValueNotFoundErrorAdapter.write(writer, customScalarAdapters, value.statValueNotFoundError)
            }
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatResult  {
            var _typename: String? = null

            // Reads names until selectName gives anything other than 0. Only __typename is
            // collected here; the branch fields are left for the re-reads below.
            loop@while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = ResponseAdapters.string.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Kotlin's check throws IllegalStateException with this message, so a result without
            // __typename never reaches the branch matching.
            check(_typename != null) {
                "__typename was not found"
            }

            // Each matching type condition re-reads the object from the start
            var branch0: StatResult.StatValueSuccess? = null
            // The three conditions are independent ifs, not else-if, so each is tested against the
            // same _typename. For example, a __typename of NGPStat_StatValueSuccess fills branch0
            // if this condition matches it, and branch1 and branch2 stay null unless their own
            // conditions match too.
            if (TypeConditions.matches(TypeConditions.possibleTypes("NGPStat_StatValueSuccess"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
                // The name loop above, and any earlier branch read, have already moved the reader
                // past fields the branch adapter has to see.
                reader.rewind()
                branch0 = StatValueSuccessAdapter.read(reader, customScalarAdapters)
            }

            var branch1: StatResult.UnknownStatDefinitionError? = null
            if (TypeConditions.matches(TypeConditions.possibleTypes("NGPStat_UnknownStatDefinitionError"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
                reader.rewind()
                branch1 = UnknownStatDefinitionErrorAdapter.read(reader, customScalarAdapters)
            }

            var branch2: StatResult.StatValueNotFoundError? = null
            if (TypeConditions.matches(TypeConditions.possibleTypes("NGPStat_StatValueNotFoundError"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
                reader.rewind()
                branch2 = StatValueNotFoundErrorAdapter.read(reader, customScalarAdapters)
            }

            // Branches whose condition did not match stay null, and callers tell the outcome apart
            // by which of the three fields is non-null.
            return StatResult(
                __typename = _typename,
                statValueSuccess = branch0,
                unknownStatDefinitionError = branch1,
                statValueNotFoundError = branch2,
            )
        }
    }

    /**
     * Reads and writes the success branch, which is a required string name and a required Int
     * value with no __typename of its own.
     */
    object StatValueSuccessAdapter : ResponseAdapter<StatResult.StatValueSuccess> {

        val RESPONSE_NAMES: List<String> = listOf("statDefinitionName", "aggregatedStatValueAsInt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatResult.StatValueSuccess {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatResult.StatValueSuccess) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatResult.StatValueSuccess) {
            writer.name("statDefinitionName")
            ResponseAdapters.string.toJson(writer, customScalarAdapters, value.statDefinitionName)

            writer.name("aggregatedStatValueAsInt")
            ResponseAdapters.int.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatResult.StatValueSuccess  {
            var _statDefinitionName: String? = null
            var _aggregatedStatValueAsInt: Int? = null

            loop@while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _statDefinitionName = ResponseAdapters.string.fromJson(reader, customScalarAdapters)
                    1 -> _aggregatedStatValueAsInt = ResponseAdapters.int.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are required: each absent one is reported through
            // ResponseUtils.missingField before the non-null assertions below build the value.
            if (_statDefinitionName == null) {
                ResponseUtils.missingField(reader, "statDefinitionName")
            }
            if (_aggregatedStatValueAsInt == null) {
                ResponseUtils.missingField(reader, "aggregatedStatValueAsInt")
            }
            return StatResult.StatValueSuccess(
                statDefinitionName = _statDefinitionName!!,
                aggregatedStatValueAsInt = _aggregatedStatValueAsInt!!
            )
        }
    }

    /**
     * Handles the unknown-definition error branch, which carries only __typename. It reads the
     * same rewound object as the outer adapter and keeps its own required copy of the name.
     */
    object UnknownStatDefinitionErrorAdapter : ResponseAdapter<StatResult.UnknownStatDefinitionError> {

        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatResult.UnknownStatDefinitionError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatResult.UnknownStatDefinitionError) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatResult.UnknownStatDefinitionError) {
            writer.name("__typename")
            ResponseAdapters.string.toJson(writer, customScalarAdapters, value.__typename)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatResult.UnknownStatDefinitionError  {
            var _typename: String? = null

            loop@while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = ResponseAdapters.string.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // __typename is required here too and is reported through ResponseUtils.missingField
            // when absent, unlike the outer read, which fails through check.
            if (_typename == null) {
                ResponseUtils.missingField(reader, "__typename")
            }
            return StatResult.UnknownStatDefinitionError(
                __typename = _typename!!
            )
        }
    }

    /**
     * Has the same shape as UnknownStatDefinitionErrorAdapter, for the not-found error branch:
     * only __typename is read or written.
     */
    object StatValueNotFoundErrorAdapter : ResponseAdapter<StatResult.StatValueNotFoundError> {

        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatResult.StatValueNotFoundError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatResult.StatValueNotFoundError) {
            write(writer, customScalarAdapters, value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatResult.StatValueNotFoundError) {
            writer.name("__typename")
            ResponseAdapters.string.toJson(writer, customScalarAdapters, value.__typename)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatResult.StatValueNotFoundError  {
            var _typename: String? = null

            loop@while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = ResponseAdapters.string.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (_typename == null) {
                ResponseUtils.missingField(reader, "__typename")
            }
            return StatResult.StatValueNotFoundError(
                __typename = _typename!!
            )
        }
    }
}
