package com.netflix.image

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Images the SDK's screens load from a URL, an asset path or a resource, through Glide. */
object ImageComposables {
    /** Shows [placeholder] until the image has loaded, and in its place if the load fails. */
    @Composable
    fun updateImage(
        data: Any?,
        contentDescription: String?,
        imageModifier: Modifier,
        placeholder: @Composable () -> Unit,
        contentScale: ContentScale,
    ) {
        val context = LocalContext.current
        val drawable = produceState<Drawable?>(initialValue = null, data) {
            value = runCatching {
                withContext(Dispatchers.IO) { Glide.with(context).load(data).submit().get() }
            }.getOrNull()
        }.value
        if (drawable == null) {
            placeholder()
        } else {
            Image(rememberDrawablePainter(drawable), contentDescription, imageModifier, contentScale = contentScale)
        }
    }
}
