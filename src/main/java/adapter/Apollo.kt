// Invented names of the Apollo Kotlin 4 adapter runtime, as the graphql files import them (see n2/Apollo.kt).
package adapter

typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias ValueAdapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias ResponseAdapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias FieldAdapter<T> = com.apollographql.apollo.api.Adapter<T>
object Adapters : n2.AdapterNames()
object ValueAdapters : n2.AdapterNames()
object ResponseAdapters : n2.AdapterNames()
object FieldAdapters : n2.AdapterNames()
object ReaderUtils : n2.AssertionNames()
object ResponseUtils : n2.AssertionNames()
object FieldAssertions : n2.AssertionNames()
object Errors : n2.AssertionNames()
object TypeConditions : n2.ConditionNames()
