// Invented names of the Apollo Kotlin 4 adapter runtime, as the graphql files import them (see n2/Apollo.kt).
package adapters

import com.apollographql.apollo.api.CustomScalarAdapters

/**
 * All five aliases name the same Apollo Adapter type, so an adapter declared under any of them can
 * be passed where another is expected, with no conversion.
 */
typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias JsonAdapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias ResponseAdapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias FieldAdapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias ValueAdapter<T> = com.apollographql.apollo.api.Adapter<T>
/**
 * Each object below is a singleton of one of three shared bases, so the names in the same group
 * reach the same inherited members.
 */
object Adapters : n2.AdapterNames()
object FieldAdapters : n2.AdapterNames()
object ValueAdapters : n2.AdapterNames()
object JsonAdapters : n2.AdapterNames()
object BuiltInAdapters : n2.AdapterNames()
object Assertions : n2.AssertionNames()
object FieldAssertions : n2.AssertionNames()
object ReaderErrors : n2.AssertionNames()
object JsonAssertions : n2.AssertionNames()
object FieldChecks : n2.AssertionNames()
object BooleanExpressions : n2.ConditionNames()
object TypeConditions : n2.ConditionNames()
@JvmField val StringAdapter = com.apollographql.apollo.api.StringAdapter
@JvmField val stringAdapter = com.apollographql.apollo.api.StringAdapter
@JvmField val nullableStringAdapter = com.apollographql.apollo.api.NullableStringAdapter
/**
 * c and d read the same CustomScalarAdapters values as falseVariables and
 * deferredFragmentIdentifiers.
 */
val CustomScalarAdapters.c get() = falseVariables
val CustomScalarAdapters.d get() = deferredFragmentIdentifiers
val CustomScalarAdapters.falseVariables get() = falseVariables
val CustomScalarAdapters.deferredFragmentIdentifiers get() = deferredFragmentIdentifiers
fun <T> com.apollographql.apollo.api.Adapter<T>.obj(buffered: Boolean = false) = n2.Adapters.obj(this, buffered)
fun <T : Any> com.apollographql.apollo.api.Adapter<T>.nullable() = n2.Adapters.nullable(this)
/**
 * Returns Nothing, so a caller can use it as the right side of an elvis, as in value ?:
 * missingField(reader, "id").
 */
fun missingField(reader: com.apollographql.apollo.api.json.JsonReader, name: String): Nothing = com.apollographql.apollo.api.missingField(reader, name)
fun possibleTypes(vararg typenames: String) = com.apollographql.apollo.api.possibleTypes(*typenames)
fun com.apollographql.apollo.api.BooleanExpression<com.apollographql.apollo.api.BTerm>.evaluate(
    falseVariables: Set<String>?, typename: String?, deferred: Set<com.apollographql.apollo.api.DeferredFragmentIdentifier>?, path: List<Any>?,
) = n2.BooleanExpressions.evaluate(this, falseVariables, typename, deferred, path)
