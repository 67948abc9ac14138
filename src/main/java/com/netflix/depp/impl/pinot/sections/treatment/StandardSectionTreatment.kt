/*
 * Wraps a section's content in a vertical column, topped by an optional text header taken from the
 * section's display string. When that string is null, no header is emitted and the column holds
 * only the content. The caller's modifier applies to the column, not to the header.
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
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token.Typography.Size14Regular
import com.netflix.mediaclient.util.withTestTag

@Composable
internal fun StandardSectionTreatment(
    context: SectionContext,
    observers: SectionObservers,
    section: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The header and the content stack in this order inside the column.
    Column(modifier = modifier) {
        // Section header
        section.section.displayString?.let {
            // Padding comes before fillMaxWidth, so the text spans the column width minus 24 dp of
            // side insets. The tag embeds the section id, so headers of different sections carry
            // distinct tags.
            HawkinsText(
                text = it,
                style = Size14Regular,
                modifier = Modifier
                    .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 6.dp)
                    .fillMaxWidth()
                    .withTestTag("PinotStandardSectionTreatment_s:${section.sectionId}")
            )
        }

        // Section content
        content()
    }
}
