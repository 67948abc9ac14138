/*
 * Supplies the billboard treatment for a server-driven section, with the same parameter list as
 * StandardSectionTreatment; it emits the caller's content unchanged, with no surrounding layout or
 * header.
 */
package com.netflix.depp.impl.pinot.sections.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.SectionObservers
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

// Renders the section content as is, without a header.
@Composable
internal fun BillboardSectionTreatment(
    context: SectionContext,
    observers: SectionObservers,
    section: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    content()
}
