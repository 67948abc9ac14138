// The Apollo 3 form of a schema type that only a holder of data/type (Apollo 4) declares, for the
// Apollo 3 holders of this package that list it; the schema knows a type by its name.
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.schemaTypeOf
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

internal fun apollo3Object(holder: Any): ObjectType = ObjectType.Builder(schemaTypeOf(holder).name).build()
internal fun apollo3Interface(holder: Any): InterfaceType = InterfaceType.Builder(schemaTypeOf(holder).name).build()

/** The String scalar (data/type StringScalar) in its Apollo 3 form, as the selections of data/fragment/a name it. */
class logVx {
    companion object values {
        private val type = CustomScalarType(StringScalar.definition().name, StringScalar.definition().className)

        fun values(): CustomScalarType = type
    }
}
