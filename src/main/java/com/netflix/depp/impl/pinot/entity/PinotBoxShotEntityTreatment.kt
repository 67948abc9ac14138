/*
 * Draws a box-shot entity as a tile only when its video box-art image URL resolves. Without that
 * URL nothing is composed, so no click can fire. A tap sends a click UiEvent with the original
 * data through the render context.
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
internal fun PinotBoxShotEntityTreatment(
    context: RenderContext,
    data: ServerElementEntityData.BoxShot,
    modifier: Modifier = Modifier,
) {
    val entity = data.entity
    val imageUrl = entity.video?.boxart?.image?.imageFragment?.url
    if (imageUrl != null) {
        val details = entity.video?.details
        // Unlike the app-icon tag, this one uses section.id with no "_s:" prefix, so id "7" at row
        // 2 gives "PinotBoxShotEntityTreatment:7_r:2".
        val treatmentModifier = modifier.withTestTag(
            "PinotBoxShotEntityTreatment:${data.section.id}_r:${data.row}",
        )
        BoxshotTile(
            details?.videoDetails?.title?.text ?: "",
            imageUrl,
            { onBoxShotClick(context, data) },
            treatmentModifier,
        )
    }
}

private fun onBoxShotClick(context: RenderContext, data: ServerElementEntityData.BoxShot) {
    context.onEvent.invoke(UiEvent(data, UiEvent.Type.Click))
}
