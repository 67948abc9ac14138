/*
 * Draws a standard box-shot entity the same way as the box-shot treatment. The difference is the
 * image URL, which comes from the entity's artwork box shot rather than from the video's box art.
 * The title still comes from the video details.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.components.BoxshotTile
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withTestTag

@Composable
internal fun PinotStandardBoxshotEntityTreatment(
    context: RenderContext,
    data: ServerElementEntityData.StandardBoxshot,
    modifier: Modifier = Modifier,
) {
    val entity = data.entity
    val imageUrl = entity.artwork?.boxshot?.image?.imageFragment?.url
    if (imageUrl != null) {
        val details = entity.video?.details
        val treatmentModifier = modifier.withTestTag(
            "PinotStandardBoxshotEntityTreatment:${data.section.id}_r:${data.row}",
        )
        // Only a missing image hides the tile. A missing title becomes an empty string instead, so
        // the tile can show an image with no text.
        BoxshotTile(
            details?.videoDetails?.title?.text ?: "",
            imageUrl,
            { onStandardBoxshotClick(context, data) },
            treatmentModifier,
        )
    }
}

private fun onStandardBoxshotClick(context: RenderContext, data: ServerElementEntityData.StandardBoxshot) {
    context.onEvent.invoke(UiEvent(data, UiEvent.Type.Click))
}
