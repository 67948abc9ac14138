/*
 * Draws an app-icon entity as a game card only when the entity resolves to a game, and turns a tap
 * on the card into a click UiEvent. The event goes out through the render context's callback and
 * carries the original entity data. The game's name, caption and icon URL are passed through
 * unchanged.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.ui.GameCard
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withTestTag

@Composable
internal fun PinotAppIconEntityTreatment(
    context: RenderContext,
    data: ServerElementEntityData.AppIconEntity,
    modifier: Modifier = Modifier,
) {
    val details = data.appIcon.entity?.onGame?.game
    // A tile is drawn only for a game entity; its caption and icon URL may be null.
    if (details != null) {
        // The test tag joins section id and row, so section "s1" at row 3 gives
        // "PinotAppIconEntityTreatment_s:s1_r:3".
        val treatmentModifier = modifier.withTestTag(
            "PinotAppIconEntityTreatment_s:${data.section.sectionId}_r:${data.row}",
        )
        val title = details.gameName
        val caption = details.caption
        val iconUrl = details.icon?.url
        GameCard(
            title,
            caption,
            iconUrl,
            null,
            { onAppIconClick(context, data) },
            treatmentModifier,
        )
    }
}

private fun onAppIconClick(context: RenderContext, data: ServerElementEntityData.AppIconEntity) {
    context.onEvent.invoke(UiEvent(data, UiEvent.Type.Click))
}
