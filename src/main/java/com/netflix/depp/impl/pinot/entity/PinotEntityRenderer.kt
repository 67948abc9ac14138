package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.RenderSpec
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

internal class PinotEntityRenderer : ElementRenderer<ServerElementEntityData> {
    @Composable
    override fun Render(spec: RenderSpec, context: RenderContext, data: ServerElementEntityData, modifier: Modifier) {
        // Each variant goes to its own treatment. Any variant not listed here renders nothing.
        when (data) {
            is ServerElementEntityData.AppIcon -> PinotAppIconEntityTreatment(context, data, modifier)
            is ServerElementEntityData.BoxShot -> PinotBoxShotEntityTreatment(context, data, modifier)
            is ServerElementEntityData.StandardBoxshot -> PinotStandardBoxshotEntityTreatment(context, data, modifier)
        }
    }
}
