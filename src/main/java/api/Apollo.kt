// Invented names of the Apollo Kotlin 4 adapter runtime, as the graphql files import them (see n2/Apollo.kt).
package api

typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias JsonAdapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias ObjectAdapter<T> = com.apollographql.apollo.api.Adapter<T>
object Adapters : n2.AdapterNames()
object Assertions : n2.AssertionNames()
object ReaderErrors : n2.AssertionNames()
object BooleanExpressions : n2.ConditionNames()
object TypeConditions : n2.ConditionNames()
val StringAdapter = com.apollographql.apollo.api.StringAdapter
val IntAdapter = com.apollographql.apollo.api.IntAdapter
val NullableStringAdapter = com.apollographql.apollo.api.NullableStringAdapter
/**
 * obj and nullable wrap an existing adapter through n2.Adapters. nullable needs a non-null T and
 * yields an adapter for T?, and obj is unbuffered unless buffered is true.
 */
fun <T> com.apollographql.apollo.api.Adapter<T>.obj(buffered: Boolean = false) = n2.Adapters.obj(this, buffered)
fun <T : Any> com.apollographql.apollo.api.Adapter<T>.nullable() = n2.Adapters.nullable(this)
fun missingField(reader: com.apollographql.apollo.api.json.JsonReader, name: String): Nothing = com.apollographql.apollo.api.missingField(reader, name)
