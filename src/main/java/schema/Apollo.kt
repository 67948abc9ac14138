package schema

/** The scrambled names under which the graphql type holders use Apollo's EnumType. */
typealias EnumType = com.apollographql.apollo.api.EnumType
typealias EnumTypeDefinition = com.apollographql.apollo.api.EnumType

/** The spellings under which the type holders build a union (n2.B_2) or a custom scalar. */
typealias CompositeType = n2.B_2
typealias UnionTypeDefinition = n2.B_2
typealias CompiledUnion = n2.B_2
typealias TypeNode = n2.B_2
typealias CustomType = n2.B_2
typealias Composite = n2.B_2
typealias CustomScalar = com.apollographql.apollo.api.CustomScalarType
