package com.netflix.image

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/** Images the SDK's screens load from a URL or an asset path, through the image repository. */
object ImageComposables {
    /** Shows [placeholder] until the image has loaded, and in its place if the load fails. */
    @Composable
    fun updateImage(
        data: String?,
        contentDescription: String?,
        imageModifier: Modifier,
        placeholder: @Composable () -> Unit,
        contentScale: ContentScale,
    ) {
        val repository = LocalImageRepository.current
        val drawable = produceState<Drawable?>(initialValue = null, data, repository) {
            value = runCatching { repository!!.getDrawable(data!!) }.getOrNull()
        }.value
        if (drawable == null) {
            placeholder()
        } else {
            Image(rememberDrawablePainter(drawable), contentDescription, imageModifier, contentScale = contentScale)
        }
    }
}
