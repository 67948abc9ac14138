/*
 * Holds the parts of an alert as one data class implementing m_2: an optional title, message,
 * error code and two optional actions. Each text piece keeps its __typename next to a CpuMetrics
 * value, and each action holds just an optional label.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

public data class AlertFields(
  public val title: Title?,
  public val message: Message?,
  public val errorCode: String?,
  public val dismissAction: DismissAction?,
  public val secondaryAction: SecondaryAction?,
) : m_2 {
  public data class Title(
    public val __typename: String,
    public val localizedStringFields: CpuMetrics,
  )

  public data class Message(
    public val __typename: String,
    public val localizedStringFields: CpuMetrics,
  )

  public data class Label(
    public val __typename: String,
    public val localizedStringFields: CpuMetrics,
  )

  public data class DismissAction(
    public val label: Label?,
  )

  /**
   * Label1 has the same fields as Label but is a separate type, so SecondaryAction's label and
   * DismissAction's label cannot be swapped.
   */
  public data class Label1(
    public val __typename: String,
    public val localizedStringFields: CpuMetrics,
  )

  public data class SecondaryAction(
    public val label: Label1?,
  )
}
