// The Apollo 3 form of a schema type that only a holder of data/type (Apollo 4) declares, for the
// Apollo 3 holders of this package that list it; the schema knows a type by its name.
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.schemaTypeOf
import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

internal fun apollo3Object(holder: Any): ObjectType = ObjectType.Builder(schemaTypeOf(holder).name).build()
internal fun apollo3Interface(holder: Any): InterfaceType = InterfaceType.Builder(schemaTypeOf(holder).name).build()
