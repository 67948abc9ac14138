/*
 * Draws a single-item section by handing it to SectionTreatment, which picks a layout from the
 * treatment's type name, with SectionContentTwo's empty lambda as the body.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable
import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.SectionObservers
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.treatment.SectionTreatment

@Composable
internal fun SingleItemSection(
  context: SectionContext,
  observers: SectionObservers,
  section: ServerElementSectionData.SingleItemSectionData,
) {
  SectionTreatment(context, observers, section, SectionContentTwo.content)
}
