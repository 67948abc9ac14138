// Invented names of the Apollo Kotlin 4 JSON reader and writer, as the graphql files import them (see n2/Apollo.kt).
package json

/**
 * All eight reader names are one type, Apollo's JsonReader. A reader declared under one name is
 * accepted wherever another of them is asked for, and no name adds behaviour of its own.
 */
typealias JsonReader = com.apollographql.apollo.api.json.JsonReader
typealias JsonTokenReader = com.apollographql.apollo.api.json.JsonReader
typealias ValueReader = com.apollographql.apollo.api.json.JsonReader
typealias JsonInput = com.apollographql.apollo.api.json.JsonReader
typealias JsonFieldReader = com.apollographql.apollo.api.json.JsonReader
typealias ResponseReader = com.apollographql.apollo.api.json.JsonReader
typealias JsonStreamReader = com.apollographql.apollo.api.json.JsonReader
typealias FieldReader = com.apollographql.apollo.api.json.JsonReader
/**
 * The eight writer names are likewise each Apollo's JsonWriter. Only the spelling differs between
 * the files that use them, so one can replace another without any change at runtime.
 */
typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
typealias JsonTokenWriter = com.apollographql.apollo.api.json.JsonWriter
typealias ValueWriter = com.apollographql.apollo.api.json.JsonWriter
typealias JsonOutput = com.apollographql.apollo.api.json.JsonWriter
typealias JsonFieldWriter = com.apollographql.apollo.api.json.JsonWriter
typealias ResponseWriter = com.apollographql.apollo.api.json.JsonWriter
typealias JsonStreamWriter = com.apollographql.apollo.api.json.JsonWriter
typealias FieldWriter = com.apollographql.apollo.api.json.JsonWriter
