// R8 names of Apollo Kotlin 4 classes in their own package, as the graphql files and their callers
// import them (see n2/Apollo.kt). The served jar holds no class under these names.
package com.apollographql.apollo.api

typealias i_2 = CustomScalarAdapters
typealias m_2 = Fragment.Data
typealias c_2<D> = ApolloResponse<D>

object h_2 {
    fun b(type: CompiledType): CompiledNotNullType = type.notNull()
}

/** CompiledNamedType.name under its R8 name, as the callers read a schema type's name. */
fun CompiledNamedType.a(): String = name

/** ObjectType under its R8 name: a() is its name; a_2 is its Builder (b: interfaces, a: build). */
class n_2(val type: ObjectType) {
    fun a(): String = type.name

    class a_2(name: String) {
        private val builder = ObjectType.Builder(name)
        fun b(interfaces: List<Any>) = apply { builder.interfaces(interfaces.map(::interfaceOf)) }
        fun a() = n_2(builder.build())
    }
}

/** The schema type that a type holder of any spelling stands for (the real type, or an R8 holder). */
fun schemaTypeOf(holder: Any): CompiledNamedType = when (holder) {
    is CompiledNamedType -> holder
    is n_2 -> holder.type
    is n2.u_2 -> holder.type
    is n2.B_2 -> holder.type
    is com.apollographql.apollo3.api.CompiledNamedType -> ObjectType.Builder(holder.name).build() // an Apollo 3 holder of data/a
    else -> throw IllegalArgumentException("not a schema type: $holder")
}

// The holders name the types they implement or hold by any of their spellings; the schema knows
// them by name.
fun interfaceOf(holder: Any) = schemaTypeOf(holder).let { it as? InterfaceType ?: InterfaceType.Builder(it.name).build() }
fun objectTypeOf(holder: Any) = schemaTypeOf(holder).let { it as? ObjectType ?: ObjectType.Builder(it.name).build() }
