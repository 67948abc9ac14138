package com.netflix.image

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token

// Repository used in inspection mode, where no image is ever loaded.
// It answers an empty image.
val NoOpMetrics: ImageRepository = object : ImageRepository {
    override suspend fun fetchBitmap(url: String): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    override suspend fun getDrawable(url: String): Drawable = ColorDrawable(android.graphics.Color.TRANSPARENT)
    override suspend fun getBitmap(url: String): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}

/**
 * The image at [imageUrl], loaded through the image repository: [onSuccess] once it shows, and
 * [onError] in its place when there is no URL or it cannot be loaded.
 */
@Composable
fun RemoteImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    onSuccess: (() -> Unit)? = null,
    onError: @Composable () -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) {
    val repository = LocalImageRepository.current
    // The state is keyed on both the URL and the repository, and it is not reset to null when a
    // key changes, so the previous result stays on screen until the new load finishes.
    val result = produceState<Result<Drawable>?>(initialValue = null, imageUrl, repository) {
        // A missing repository or URL throws inside runCatching, so it becomes a failure and
        // onError is shown rather than crashing.
        value = runCatching { repository!!.getDrawable(imageUrl!!) }
    }.value
    val drawable = result?.getOrNull()
    // While the result is still null, nothing is composed at all.
    if (drawable != null) {
        Image(rememberDrawablePainter(drawable), contentDescription, modifier, contentScale = contentScale)
        // The effect is keyed on the drawable, so onSuccess runs once for each newly loaded
        // drawable rather than on every recomposition.
        LaunchedEffect(drawable) { onSuccess?.invoke() }
    } else if (result != null) {
        onError()
    }
}

/**
 * Returns null while loading and then a Result; only a change of url restarts the load, not a
 * change of metrics.
 */
@Composable
fun rememberBitmap(
    url: String?,
    metrics: ImageRepository,
): State<Result<Bitmap>?> = produceState<Result<Bitmap>?>(initialValue = null, url) {
    // Resetting to null first makes a new URL report loading again instead of keeping the previous
    // bitmap's result.
    value = null
    value = runCatching {
        // A null url throws IllegalArgumentException, which runCatching turns into a failed
        // Result.
        requireNotNull(url) { "url is null" }
        metrics.getBitmap(url)
    }
}

/**
 * Follows the same loading and reset rules as rememberBitmap, but obtains the bitmap through
 * fetchBitmap.
 */
@Composable
fun rememberFetchedBitmap(
    url: String?,
    metrics: ImageRepository,
): State<Result<Bitmap>?> = produceState<Result<Bitmap>?>(initialValue = null, url) {
    value = null
    value = runCatching {
        requireNotNull(url) { "url is null" }
        metrics.fetchBitmap(url)
    }
}

@Composable
private fun MetricLabel(
    modifier: Modifier = Modifier,
    label: String? = null,
) {

    Box(
        modifier = modifier
    ) {
        // The placeholder is drawn first so that the label is painted on top of it.
        Canvas(Modifier.fillMaxSize()) { drawPlaceholder() }

        label?.let {
            HawkinsText(
                text = label,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                style = Token.Typography.Label,
                color = Token.Color.Default,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The default metrics is resolved at the call site and throws IllegalArgumentException outside
 * inspection mode when no repository is provided. The default previewText for a description
 * "Poster" and a null url is "Poster\nnull".
 */
@Composable
fun composeMetrics(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    metrics: ImageRepository = if (LocalInspectionMode.current) {
        NoOpMetrics
    } else {
        requireNotNull(LocalImageRepository.current) {
            "imageRepository is required if you're not using `ProvideLocalImageRepository`"
        }
    },
    loading: @Composable BoxScope.() -> Unit = {},
    onSuccess: () -> Unit = {},
    error: @Composable BoxScope.(Throwable) -> Unit = {},
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    filter: ColorFilter? = null,
    previewText: String? = "$contentDescription\n$url",
) {
    if (LocalInspectionMode.current) {
        // Previews draw a placeholder instead of loading the image
        MetricLabel(modifier, previewText)
    } else {
        // Only url is a key here, so passing a different metrics does not reload the image.
        val drawable = produceState<Result<Drawable>?>(initialValue = null, url) {
            value = null
            value = runCatching {
                requireNotNull(url) { "url is null" }
                metrics.getDrawable(url)
            }
        }.value

        // Result is always either success or failure, so together with the null case these
        // branches cover every state.
        when {
            drawable == null -> {
                Box(modifier) {
                    loading()
                }
            }

            drawable.isSuccess -> {
                Image(
                    painter = rememberDrawablePainter(drawable.getOrThrow()),
                    contentDescription = contentDescription,
                    modifier = modifier,
                    alignment = alignment,
                    contentScale = scale,
                    alpha = alpha,
                    colorFilter = filter,
                )
                // This runs once for each loaded drawable, not again on every recomposition while
                // the image is shown.
                LaunchedEffect(drawable) { onSuccess() }
            }
            drawable.isFailure -> {
                Box(modifier) {
                    // exceptionOrNull is non-null on a failure, so the !! cannot throw here.
                    error(drawable.exceptionOrNull()!!)
                }
            }
        }
    }
}

private inline fun DrawScope.drawPlaceholder() {
    val stroke = Stroke(2f)
    // Inset by half the stroke so the outlines stay inside the bounds
    val inset = stroke.width / 2
    val color = Color.Black
    val w = size.width
    val h = size.height
    // Example: on a 100x50 canvas with a stroke of 2, the rectangle starts at (1,1) with size
    // 98x48, so its outline spans exactly 0 to 100 and 0 to 50.
    drawRect(color, Offset(inset, inset), Size(w - stroke.width, h - stroke.width), style = stroke)
    drawOval(color, Offset(inset, inset), Size(w - stroke.width, h - stroke.width), style = stroke)
    // The two diagonals run corner to corner, forming an X across the box.
    drawLine(color, Offset(0f, 0f), Offset(w, h), stroke.width)
    drawLine(color, Offset(0f, h), Offset(w, 0f), stroke.width)
}
