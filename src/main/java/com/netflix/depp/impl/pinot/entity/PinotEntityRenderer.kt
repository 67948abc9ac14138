/*
 * Sends entity data to its treatment by subtype. Only app-icon entities are drawn here, and every
 * other subtype, including both box-shot kinds, composes nothing.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

internal class PinotEntityRenderer {
    @Composable
    fun Render(context: RenderContext, data: ServerElementEntityData, modifier: Modifier) {
        when (data) {
            is ServerElementEntityData.AppIconEntity -> PinotAppIconEntityTreatment(context, data, modifier)
            else -> Unit
        }
    }
}
