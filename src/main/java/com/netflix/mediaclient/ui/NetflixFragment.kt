/*
 * Sets a blurred box-shot asset image, chosen by screen orientation, as the background behind SDK
 * screens in three forms: on a View, on an Activity's window, and as a Compose container. Each
 * setSDKBackground overload builds one Glide request that uses the default background drawable as
 * both placeholder and error image. On failure, the request logs the error and starts a second
 * request for that drawable into a new target of the same kind. Exceptions thrown while building
 * or starting the request are caught and logged. NetflixFragment only exposes the attached
 * activity under another name.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import com.bumptech.glide.Glide
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netflix.image.ImageComposables
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.BackgroundTargets
import com.netflix.nfgsdk.R

/**
 * Loads the blurred box-shot background images for games running in the SDK
 */
private const val TAG = "NetflixFragment_TAG"

/** Base of the SDK's fragments. */
abstract class NetflixFragment : Fragment() {
    /** The hosting activity, or null while the fragment is not attached. */
    val lifecycleActivity: FragmentActivity?
        get() = activity
}

fun setSDKBackground(view: View) {
    try {
        // Binds the request to the lifecycle Glide finds for this view, so the load can be cleared
        // when that screen stops.
        val requestManager = Glide.with(view)
        requestManager
            .load(
                if (view.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    "file:///android_asset/BlurredBoxShot_Landscape.jpg"
                } else {
                    "file:///android_asset/BlurredBoxShot_Portrait.jpg"
                },
            )
            .placeholder(R.drawable.default_background)
            .error(R.drawable.default_background)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        glideException: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        Log.e(TAG, "onLoadFailed: $glideException", glideException)
                        requestManager.load(R.drawable.default_background)
                            .into(BackgroundTargets.ViewBackgroundTarget(view))
                        // Returning true marks the failure as handled, so Glide does not hand the
                        // error drawable to the target itself; the fallback load above is what
                        // sets the default background.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide deliver the loaded drawable to the target as
                        // usual.
                        return false
                    }
                },
            )
            .into(BackgroundTargets.ViewBackgroundTarget(view))
    } catch (e: Exception) {
        // Errors are only logged, never rethrown, so a background failure does not crash the
        // caller.
        Log.e(
            TAG,
            "setSDKBackground: Exception while loading game background in SDK",
            e,
        )
    }
}

/**
 * Window-level counterpart of the View overload, with the same asset choice, placeholder, error
 * drawable and fallback, but it targets the activity.
 */
fun setSDKBackground(activity: Activity) {
    try {
        // Uses the application context, so the request follows the application's lifecycle rather
        // than the activity's and is not cleared when the activity stops.
        val requestManager = Glide.with(activity.applicationContext)
        requestManager
            .load(
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    "file:///android_asset/BlurredBoxShot_Landscape.jpg"
                } else {
                    "file:///android_asset/BlurredBoxShot_Portrait.jpg"
                },
            )
            .placeholder(R.drawable.default_background)
            .error(R.drawable.default_background)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        glideException: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Request failed.
                        Log.e(TAG, "onLoadFailed: $glideException", glideException)
                        // Same fallback as the View overload, but into a new window target for the
                        // activity.
                        requestManager.load(R.drawable.default_background)
                            .into(BackgroundTargets.SafeWindowBackgroundTarget(activity))
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        return false
                    }
                },
            )
            .into(BackgroundTargets.SafeWindowBackgroundTarget(activity))
    } catch (e: Exception) {
        Log.e(
            TAG,
            "setSDKBackground: Exception while loading game background in SDK",
            e,
        )
    }
}

@Composable
fun NetflixContainerWithSDKBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Reading LocalConfiguration makes this composable recompose when the configuration, such as
    // orientation, changes.
    val configuration = LocalConfiguration.current

    // Keyed on orientation: rotating from portrait to landscape changes the key and recomputes the
    // path, while other configuration changes reuse the cached path.
    val assetPath = remember(configuration.orientation) {
        // Any orientation other than landscape, including undefined, picks the portrait image.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            "file:///android_asset/BlurredBoxShot_Landscape.jpg"
        } else {
            "file:///android_asset/BlurredBoxShot_Portrait.jpg"
        }
    }

    // 設置根容器為全屏尺寸
    // 使用 Box 堆疊多個 UI 層級
    Box(
        modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first, so it sits at the bottom of the Box, and stretched with FillBounds to cover
        // the whole container without keeping its aspect ratio.
        ImageComposables.updateImage(
            data = assetPath,
            contentDescription = null,
            imageModifier = Modifier.fillMaxSize(),
            placeholder = {},
          contentScale = ContentScale.FillBounds,
        )
        // Called after the image, so the Box stacks the caller's content above the background.
        content()
    }
}
