/*
 * Holds the compiled IrmaTitleCardWithCharacterEntityTreatment object type with four interfaces,
 * two of them the Irma entity and treatment interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class TitleCardWithCharacterFields {
  companion object Selections {
    val titleCardWithCharacterEntityTreatment: ObjectType = ObjectType.Builder("IrmaTitleCardWithCharacterEntityTreatment").interfaces(listOf(CommandValue.diff(), IrmaEntityInterface.type, IrmaTreatmentInterface.type, CloudSaveWriteType.putMetric())).build()
  }
}
