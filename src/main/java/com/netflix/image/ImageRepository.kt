package com.netflix.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the images that the server's pages name by URL. */
interface ImageRepository {
    /** The image as the server has it now, past any cached copy. */
    suspend fun fetchBitmap(url: String): Bitmap

    suspend fun getDrawable(url: String): Drawable

    suspend fun getBitmap(url: String): Bitmap
}

/** The image repository of Glide, which keeps what it loaded in its memory and disk caches. */
data class GlideImageRepository(private val context: Context) : ImageRepository {
    override suspend fun fetchBitmap(url: String): Bitmap =
        load(Glide.with(context).asBitmap().load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))

    override suspend fun getDrawable(url: String): Drawable = load(Glide.with(context).asDrawable().load(url))

    override suspend fun getBitmap(url: String): Bitmap = load(Glide.with(context).asBitmap().load(url))

    // Glide's future blocks until the image is decoded (or throws its load failure), so it is
    // waited for off the main thread.
    private suspend fun <T> load(request: RequestBuilder<T>): T = withContext(Dispatchers.IO) { request.submit().get() }
}

/** The repository that the image composables load with: Glide's, unless a screen provides another. */
val LocalImageRepository = compositionLocalWithComputedDefaultOf<ImageRepository?> {
    GlideImageRepository(LocalContext.currentValue.applicationContext)
}
