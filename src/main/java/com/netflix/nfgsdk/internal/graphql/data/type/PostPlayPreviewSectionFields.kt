/*
 * Holds the compiled PinotPostPlayPreviewSectionTreatment object type, whose single interface
 * comes from ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class PostPlayPreviewSectionFields {
  companion object Selections {
    val postPlayPreviewSection: ObjectType = ObjectType.Builder("PinotPostPlayPreviewSectionTreatment").interfaces(listOf(ErrorType.baseSection)).build()
  }
}
