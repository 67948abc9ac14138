package schema

/** The scrambled name under which the graphql type holders use Apollo's EnumType. */
typealias EnumType = com.apollographql.apollo.api.EnumType
