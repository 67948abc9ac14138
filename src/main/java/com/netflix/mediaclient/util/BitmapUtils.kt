package com.netflix.mediaclient.util

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapUtils {
    /** The image turned a quarter (a side-to-side background made top-to-bottom for a narrow screen). */
    fun transform(bitmap: Bitmap): Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(90f) }, true)
}
