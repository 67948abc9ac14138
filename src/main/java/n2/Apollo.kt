// Scrambled and invented names under which the graphql files (com/netflix/nfgsdk/internal/graphql)
// call the Apollo Kotlin 4 runtime (com.apollographql.apollo:apollo-api-jvm). Each name below is
// the real class or function under the name the files import; nothing here adds behaviour.
package n2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanExpression
import com.apollographql.apollo.api.BTerm
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.NullableStringAdapter as RealNullableStringAdapter
import com.apollographql.apollo.api.StringAdapter as RealStringAdapter
import com.apollographql.apollo.api.evaluate as realEvaluate
import com.apollographql.apollo.api.interfaceOf
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list as realList
import com.apollographql.apollo.api.missingField as realMissingField
import com.apollographql.apollo.api.nullable as realNullable
import com.apollographql.apollo.api.objectTypeOf
import com.apollographql.apollo.api.obj as realObj
import com.apollographql.apollo.api.possibleTypes as realPossibleTypes
import com.apollographql.apollo.api.present as realPresent

/** An adapter as the files get it from list() and present(): `b` and `write` are its toJson. */
class WrappedAdapter<T>(private val inner: Adapter<T>) : Adapter<T> by inner {
    /**
     * Every other Adapter member, fromJson and toJson included, goes straight to inner through
     * delegation. So b, write and toJson are three names for the same write, and the wrapper holds
     * no state beyond inner.
     */
    fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = inner.toJson(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) = inner.toJson(writer, customScalarAdapters, value)
}

/** The Adapters facade under every spelling the files use (R8 letters a..m and invented words). */
open class AdapterNames {
    // R8 field order of the facade: String, Int, Double, Float, Long, Boolean, Any, Upload, then the nullable ones
    @JvmField val a = RealStringAdapter
    /**
     * b to h hold the non-null Int, Double, Float, Long, Boolean, Any and Upload adapters. i to m
     * hold the nullable String, Double, Int, Boolean and Any ones, in that order.
     */
    @JvmField val b = com.apollographql.apollo.api.IntAdapter
    @JvmField val c = com.apollographql.apollo.api.DoubleAdapter
    @JvmField val d = com.apollographql.apollo.api.FloatAdapter
    @JvmField val e = com.apollographql.apollo.api.LongAdapter
    @JvmField val f = com.apollographql.apollo.api.BooleanAdapter
    @JvmField val g = com.apollographql.apollo.api.AnyAdapter
    @JvmField val h = com.apollographql.apollo.api.UploadAdapter
    @JvmField val i = RealNullableStringAdapter
    @JvmField val j = com.apollographql.apollo.api.NullableDoubleAdapter
    @JvmField val k = com.apollographql.apollo.api.NullableIntAdapter
    @JvmField val l = com.apollographql.apollo.api.NullableBooleanAdapter
    @JvmField val m = com.apollographql.apollo.api.NullableAnyAdapter
    /**
     * a gives a list adapter, b a nullable one and e a present one. Both c and d end in obj, and
     * obj receives only adapter and buffered from either of them.
     */
    fun <T> a(adapter: Adapter<T>) = list(adapter)
    fun <T : Any> b(adapter: Adapter<T>) = nullable(adapter)
    fun <T> c(adapter: Adapter<T>, buffered: Boolean = false) = obj(adapter, buffered)
    fun <T> d(adapter: Adapter<T>, buffered: Boolean = false, mask: Int = 0, marker: Any? = null) = obj(adapter, buffered)
    fun <T> e(adapter: Adapter<T>) = present(adapter)

    /**
     * Each spelling points at the same library adapter, so any two names for it can replace each
     * other. DateAdapter and NullableDateAdapter read through the Any adapters, which give a
     * String for a JSON string. jsonObject reads an object as a Map of its fields, or null.
     */
    @JvmField val StringAdapter = RealStringAdapter
    @JvmField val string = RealStringAdapter
    @JvmField val STRING = RealStringAdapter
    @JvmField val stringAdapter = RealStringAdapter
    @JvmField val handleAdapter = RealNullableStringAdapter
    @JvmField val DateAdapter = com.apollographql.apollo.api.AnyAdapter
    @JvmField val NullableStringAdapter = RealNullableStringAdapter
    @JvmField val nullableString = RealNullableStringAdapter
    @JvmField val NULLABLE_STRING = RealNullableStringAdapter
    @JvmField val nullableStringAdapter = RealNullableStringAdapter
    @JvmField val NullableDateAdapter = com.apollographql.apollo.api.NullableAnyAdapter
    @JvmField val IntAdapter = com.apollographql.apollo.api.IntAdapter
    @JvmField val intValue = com.apollographql.apollo.api.IntAdapter
    @JvmField val int = com.apollographql.apollo.api.IntAdapter
    @JvmField val INT = com.apollographql.apollo.api.IntAdapter
    @JvmField val NullableIntAdapter = com.apollographql.apollo.api.NullableIntAdapter
    @JvmField val NULLABLE_INT = com.apollographql.apollo.api.NullableIntAdapter
    @JvmField val BooleanAdapter = com.apollographql.apollo.api.BooleanAdapter
    @JvmField val NullableBooleanAdapter = com.apollographql.apollo.api.NullableBooleanAdapter
    @JvmField val AnyAdapter = com.apollographql.apollo.api.AnyAdapter
    @JvmField val any = com.apollographql.apollo.api.AnyAdapter
    @JvmField val ANY = com.apollographql.apollo.api.AnyAdapter
    @JvmField val anyAdapter = com.apollographql.apollo.api.AnyAdapter
    @JvmField val NullableAnyAdapter = com.apollographql.apollo.api.NullableAnyAdapter
    @JvmField val nullableAnyAdapter = com.apollographql.apollo.api.NullableAnyAdapter
    @JvmField val jsonObject = com.apollographql.apollo.api.NullableAnyAdapter

    /**
     * nullable needs a non-null T and passes a JSON null through as null before the inner adapter
     * is reached. obj and its two other spellings build an object adapter; with buffered = true,
     * that adapter reads from a buffered copy of the object.
     */
    fun <T : Any> nullable(adapter: Adapter<T>) = adapter.realNullable()
    fun <T : Any> nullableAdapter(adapter: Adapter<T>) = adapter.realNullable()
    fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false) = adapter.realObj(buffered)
    fun <T> objectAdapter(adapter: Adapter<T>, buffered: Boolean = false) = adapter.realObj(buffered)
    fun <T> adapterOf(adapter: Adapter<T>, buffered: Boolean = false) = adapter.realObj(buffered)
    /**
     * Only list and present come back wrapped in WrappedAdapter with b and write, and
     * presentAdapter and optional are wrapped too, because they go through present. nullable and
     * obj return the library's adapter without those two names.
     */
    fun <T> list(adapter: Adapter<T>) = WrappedAdapter(adapter.realList())
    fun <T> present(adapter: Adapter<T>) = WrappedAdapter(adapter.realPresent())
    fun <T> presentAdapter(adapter: Adapter<T>) = present(adapter)
    fun <T> optional(adapter: Adapter<T>) = present(adapter)
}

/** Assertions.missingField under the names the files use. */
open class AssertionNames {
    /**
     * Each name returns Nothing because missingField throws, so the read stops at the call. A
     * caller can write value ?: a(reader, "id") to fail when a required field is absent.
     */
    fun a(reader: JsonReader, name: String): Nothing = realMissingField(reader, name)
    fun missingField(reader: JsonReader, name: String): Nothing = realMissingField(reader, name)
    fun missingValue(reader: JsonReader, name: String): Nothing = realMissingField(reader, name)
}

/** possibleTypes and evaluate (BooleanExpressions) under the names the files use. */
open class ConditionNames {
    /**
     * The four names build the same expression, which holds when an object's typename is one of
     * those given. For example, e("Game", "App") holds for Game and not for Video.
     */
    fun e(vararg typenames: String) = realPossibleTypes(*typenames)
    fun possibleTypes(vararg typenames: String) = realPossibleTypes(*typenames)
    fun typeOf(vararg typenames: String) = realPossibleTypes(*typenames)
    fun type(vararg typenames: String) = realPossibleTypes(*typenames)
    /**
     * The four names evaluate the same condition. Names in falseVariables count as false, typename
     * is matched against possible-type terms, and deferred and path are passed on for deferred
     * fragments.
     */
    fun b(expression: BooleanExpression<BTerm>, falseVariables: Set<String>?, typename: String?, deferred: Set<DeferredFragmentIdentifier>?, path: List<Any>?) =
        expression.realEvaluate(falseVariables, typename, deferred, path)
    fun evaluate(expression: BooleanExpression<BTerm>, falseVariables: Set<String>?, typename: String?, deferred: Set<DeferredFragmentIdentifier>?, path: List<Any>?) =
        expression.realEvaluate(falseVariables, typename, deferred, path)
    fun matches(expression: BooleanExpression<BTerm>, falseVariables: Set<String>?, typename: String?, deferred: Set<DeferredFragmentIdentifier>?, path: List<Any>?) =
        expression.realEvaluate(falseVariables, typename, deferred, path)
    fun typeMatches(expression: BooleanExpression<BTerm>, falseVariables: Set<String>?, typename: String?, deferred: Set<DeferredFragmentIdentifier>?, path: List<Any>?) =
        expression.realEvaluate(falseVariables, typename, deferred, path)
}

/**
 * Each object is one instance of its base class, so b_2 and Adapters give the same results, as do
 * h_2 and BooleanExpressions. The graphql package declares its own TypeConditions object as well
 * as this one.
 */
object b_2 : AdapterNames()
object Adapters : AdapterNames()
object c_2 : AssertionNames()
object Assertions : AssertionNames()
object ReaderHelpers : AssertionNames()
object Util : AssertionNames()
object ReaderUtils : AssertionNames()
object ResponseNames : AssertionNames()
object h_2 : ConditionNames()
object BooleanExpressions : ConditionNames()
object TypeChecks : ConditionNames()
object TypeConditions : ConditionNames()

/** InterfaceType under its R8 name: a() is its name; a_2 is its Builder (b: interfaces, a: build). */
class u_2(val type: com.apollographql.apollo.api.InterfaceType) {
    /**
     * a() returns the name the InterfaceType was built with.
     */
    fun a(): String = type.name

    /**
     * b returns the builder itself, so a_2("Node").b(list).a() chains into a u_2. Each list
     * element goes through interfaceOf before the builder gets it.
     */
    class a_2(name: String) {
        private val builder = com.apollographql.apollo.api.InterfaceType.Builder(name)
        fun b(interfaces: List<Any>) = apply { builder.interfaces(interfaces.map(::interfaceOf)) }
        fun a() = u_2(builder.build())
    }
}

/** UnionType under its R8 name, of the object types that its members' holders stand for. */
class B_2(name: String, vararg members: Any) {
    /**
     * Each member is turned into an object type with objectTypeOf and spread into the vararg, so a
     * union given no members holds none.
     */
    val type = com.apollographql.apollo.api.UnionType(name, *members.map(::objectTypeOf).toTypedArray())
    fun a(): String = type.name
}
