/*
 * Wraps a section's content in a layout chosen by the type name of the section's treatment:
 * standard, billboard, or a fallback column. The fallback column can show that type name as a
 * label above the content.
 */
package com.netflix.depp.impl.pinot.sections.treatment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.SectionObservers
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText as composeStyledEntry
import com.netflix.hawkins.consumer.tokens.Token.TextStyles
import com.netflix.mediaclient.util.DebugMode

// Picks the layout from the type name of the section's treatment.
@Composable
internal fun SectionTreatment(
  context: SectionContext,
  observers: SectionObservers,
  section: ServerElementSectionData,
  content: @Composable () -> Unit,
) {
  // A null treatment or type name, like any name not listed, falls to the else branch and
  // SectionWithHeader.
  when (section.section.sectionTreatment?.__typename) {
    "PinotStandardSectionTreatment",
    -> StandardSectionTreatment(
      context = context,
      observers = observers,
      section = section,
      content = content,
    )
    "PinotBillboardSectionTreatment",
    -> BillboardSectionTreatment(
      context = context,
      observers = observers,
      section = section,
      content = content,
    )
    else ->
      SectionWithHeader(
        context = context,
        observers = observers,
        section = section,
        content = content,
      )
  }
}

/**
 * Fallback layout: a column stacking an optional debug label over the content; its layout does not
 * depend on context or observers.
 */
@Composable
private fun SectionWithHeader(
  context: SectionContext,
  observers: SectionObservers,
  section: ServerElementSectionData,
  content: @Composable () -> Unit,
) {
  Column(modifier = Modifier) {
    // Shows the treatment type name above the content when enabled.
    if (DebugMode.isEnabled()) {
      // orEmpty passes an empty label when the treatment or its type name is null; the label fills
      // the width, with 4dp of padding above and 6dp below.
      composeStyledEntry(
        text = section.section.sectionTreatment?.__typename.orEmpty(),
        modifier = Modifier
          .padding(top = 4.dp, bottom = 6.dp)
          .fillMaxWidth(),
        style = TextStyles.SectionLabel,
      )
    }
    // Drawn below the label in debug mode, otherwise alone in the column.
    content()
  }
}
