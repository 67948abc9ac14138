/*
 * Draws a group section by handing the host, the environment and the group data to
 * SectionContainer, with GroupSectionLambdas.content as its body.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable
import com.netflix.depp.api.ElementEnvironment
import com.netflix.depp.api.ElementHost
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.common.SectionContainer

@Composable
internal fun GroupSection(
    interactionScope: ElementHost,
    interactionProvider: ElementEnvironment,
    sectionData: ServerElementSectionData.Group,
) {
    SectionContainer(
        interactionScope,
        interactionProvider,
        sectionData,
        GroupSectionLambdas.content,
    )
}
