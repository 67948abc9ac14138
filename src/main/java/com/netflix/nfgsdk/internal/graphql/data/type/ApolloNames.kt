// The interfaces of a type holder in this package, named by any of their holders (see
// com/apollographql/apollo/api/ScrambledNames.kt), as the files call Builder.interfaces without an import.
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.interfaceOf

internal fun ObjectType.Builder.interfaces(types: List<Any>): ObjectType.Builder = interfaces(types.map(::interfaceOf))
internal fun InterfaceType.Builder.interfaces(types: List<Any>): InterfaceType.Builder = interfaces(types.map(::interfaceOf))
