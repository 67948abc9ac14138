/*
 * Declares shared schema definitions: three argument definitions named sectionVersion, first and
 * after, and an entry for PinotGallerySection built from its name and three interface entries.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.n_2

class PinotGallerySectionType {
  companion object {
    /**
     * Each argument definition is built from its name alone.
     */
    val sectionVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sectionVersion").build()

    val first: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    val after: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after").build()

    val pinotGallerySection: n_2 =
        n_2.a_2("PinotGallerySection").b(listOf(CommonInterfaceType.type,
        CloudSaveReadType.putMetric(),
        GallerySectionInterfaceType.type)).a()
  }
}
