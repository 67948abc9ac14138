// R8 and invented member names of the Apollo Kotlin 4 reader and scalar adapters, as the files of
// this package call them without an import (see n2/Apollo.kt).
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader

internal val CustomScalarAdapters.c get() = falseVariables
internal val CustomScalarAdapters.d get() = deferredFragmentIdentifiers
internal fun JsonReader.W(names: List<String>) = selectName(names)
internal fun JsonReader.nextFieldIndex(names: List<String>) = selectName(names)
internal fun JsonReader.c() = rewind()
