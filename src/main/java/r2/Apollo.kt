// R8 names of the Apollo Kotlin 4 JSON reader and writer, as the graphql files import them (see n2/Apollo.kt).
package r2

typealias f_2 = com.apollographql.apollo.api.json.JsonReader
typealias g_2 = com.apollographql.apollo.api.json.JsonWriter
typealias JsonReader = com.apollographql.apollo.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
