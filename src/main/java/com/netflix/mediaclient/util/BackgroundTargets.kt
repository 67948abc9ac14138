package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.netflix.mediaclient.Log

class BackgroundTargets {

    class ViewBackgroundTarget(@JvmField val view: View) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // no-op
        }
    }

    class SafeWindowBackgroundTarget(@JvmField val activity: Activity) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // runOnUiThread runs the block at once when already on the UI thread, so only then
            // does this catch cover setBackgroundDrawable.
            try {
                activity.runOnUiThread {
                    // Checked inside the posted block because the activity may close before the
                    // block runs.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.window.setBackgroundDrawable(resource)
                    }
                }
            } catch (e: Exception) {
                Log.e("SafeWindowBackgroundTarget", "Failed to set window background", e)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // no-op
        }

        companion object
    }
}
