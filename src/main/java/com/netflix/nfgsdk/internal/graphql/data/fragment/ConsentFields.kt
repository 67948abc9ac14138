/*
 * Holds one consent entry: its key, the required and pre-checked flags, and an optional Label
 * holding a LocValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class ConsentFields(
  val consentKey: String,
  val required: Boolean,
  val label: Label?,
  val isPreChecked: Boolean
) : m_2 {
  data class Label(
    val __typename: String,
    val locValue: LocValue
  )
}
