package schema

/** The scrambled names under which the graphql type holders use Apollo's EnumType. */
typealias EnumType = com.apollographql.apollo.api.EnumType
typealias EnumTypeDefinition = com.apollographql.apollo.api.EnumType
