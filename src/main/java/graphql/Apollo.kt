// Invented names of the Apollo Kotlin 4 adapter runtime, as the graphql files import them (see n2/Apollo.kt).
package graphql

typealias TypeAdapter<T> = com.apollographql.apollo.api.Adapter<T>
object TypeAdapters : n2.AdapterNames()
object FieldChecks : n2.AssertionNames()
object TypeConditions : n2.ConditionNames()
typealias GraphQLUnionType = n2.B_2
