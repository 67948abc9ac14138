package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.components.AppIconTile
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withTestTag

@Composable
internal fun PinotAppIconEntityTreatment(
    context: RenderContext,
    data: ServerElementEntityData.AppIcon,
    modifier: Modifier = Modifier,
) {
    val entity = data.entity
    val details = entity.game?.details
    // A tile is drawn only when game details exist. The title falls back to empty, while caption,
    // tag and icon URL may stay null.
    if (details != null) {
        val treatmentModifier = modifier.withTestTag(
            "PinotAppIconEntityTreatment_s:${data.section.id}_r:${data.row}",
        )
        val title = details.metadata?.title ?: ""
        val caption = details.caption?.text?.value
        // Only the first tag's text is shown. An empty or missing tag list gives null.
        val tag = details.metadata?.tags?.firstOrNull()?.text
        val iconUrl = entity.game?.icon?.image?.imageFragment?.url
        AppIconTile(
            title,
            caption,
            iconUrl,
            tag,
            { onAppIconClick(context, data) },
            treatmentModifier,
        )
    }
}

private fun onAppIconClick(context: RenderContext, data: ServerElementEntityData.AppIcon) {
    context.onEvent.invoke(UiEvent(data, UiEvent.Type.Click))
}
