// R8 names of Apollo Kotlin 4 classes in their own package, as the graphql files and their callers
// import them (see n2/Apollo.kt). The served jar holds no class under these names.
package com.apollographql.apollo.api

typealias i_2 = CustomScalarAdapters
typealias m_2 = Fragment.Data
typealias c_2<D> = ApolloResponse<D>

object h_2 {
    fun b(type: CompiledType): CompiledNotNullType = type.notNull()
}
